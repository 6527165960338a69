/*
 * Counts AdRecordData rows with a given action whose time falls within startTime to endTime
 * inclusive, when invoked with an open Connection.
 */
package ad.bidding.store;

import kotlin.jvm.functions.Function1;
import sqlite.Connection;
import sqlite.Statement;

public final class AdRecordCounter implements Function1 {
    public final int action;
    public final long startTime;
    public final long endTime;

    public AdRecordCounter(int action, long startTime, long endTime) {
        this.action = action;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Connection __db = (Connection) obj;
        Statement statement = __db.prepare("SELECT count(*) FROM AdRecordData WHERE `action`=? AND isCb=? AND time>=? AND time<=?");
        try {
            statement.bindLong(1, this.action);
            // isCb is fixed to 0, so rows with any other isCb value are never counted.
            statement.bindLong(2, 0);
            statement.bindLong(3, this.startTime);
            // Both bounds are inclusive: start 100 and end 200 count times 100 through 200, and a
            // start above the end counts nothing.
            statement.bindLong(4, this.endTime);
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }
}
