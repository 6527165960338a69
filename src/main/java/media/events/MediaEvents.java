/*
 * Per-session media event holder whose factory allows one instance for each native, unstarted,
 * unfinished ad session.
 */
package media.events;

import adsession.AdSessionType;
import adsession.WebViewSession;
import publisher.WebSession;
import Pritatra.GeneralUtils;

public final class MediaEvents
{
  public final WebViewSession session;

  public MediaEvents(final WebViewSession session)
  {
    this.session = session;
  }

  /**
   * Checks run in order: the owner type must be NATIVE, the session must not be started,
   * checkNotFinished must pass, and the web session must hold no MediaEvents yet; the new instance
   * is stored there, so a second call throws.
   */
  public static MediaEvents create(final WebViewSession adSession)
  {
    if (AdSessionType.NATIVE != adSession.owner.type) {
      throw new IllegalStateException("Cannot create MediaEvents for JavaScript AdSession");
    }

    if (adSession.isStarted) {
      throw new IllegalStateException("AdSession is started");
    }

    GeneralUtils.checkNotFinished(adSession);

    final WebSession webSession = adSession.webSession;

    if (webSession.mediaEvents != null) {
      throw new IllegalStateException("MediaEvents already exists for AdSession");
    }

    webSession.mediaEvents = new MediaEvents(adSession);

    return webSession.mediaEvents;
  }
}
