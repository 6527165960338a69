package dbutil;

/** Another name under which LogEventQuery reaches {@link CursorUtil}. */
public final class ReferrerInfo extends CursorUtil {
}
