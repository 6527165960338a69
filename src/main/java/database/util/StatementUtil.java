package database.util;

import dbutil.CursorUtil;

/** Another name under which the DAO tasks reach {@link CursorUtil}. */
public final class StatementUtil extends CursorUtil {
}
