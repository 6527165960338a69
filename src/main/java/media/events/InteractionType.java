/*
 * Interaction kinds whose toString returns the event label, such as "click" or "invitationAccept".
 */
package media.events;

public enum InteractionType
{
  CLICK("click"),
  INVITATION_ACCEPTED("invitationAccept");

  public final String label;

  InteractionType(final String label)
  {
    this.label = label;
  }

  @Override
  public final String toString()
  {
    return this.label;
  }
}
