/*
 * Counts LogEvent rows stamped at or after sinceStamp, inclusive, when invoked with an open
 * Connection, and returns the count as a boxed int.
 */
package ad.bidding.store;

import kotlin.jvm.functions.Function1;
import sqlite.Connection;
import sqlite.Statement;

public final class LogEventCounter implements Function1 {
    public final long sinceStamp;

    public LogEventCounter(long sinceStamp) {
        this.sinceStamp = sinceStamp;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Connection __db = (Connection) obj;
        Statement statement = __db.prepare("SELECT count(*) FROM LogEvent WHERE eventStamp >= ?");
        try {
            statement.bindLong(1, this.sinceStamp);
            // count(*) always yields one row, and the int cast truncates any count beyond
            // Integer.MAX_VALUE.
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }
}
