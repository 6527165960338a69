/*
 * Counts AdRecordData rows that match one action, an adSource LIKE pattern, an inclusive time
 * window and an isCb value. It runs as a callback that is handed an open SqlDatabase connection
 * and returns the count boxed as an Integer.
 */
package ad.bidding.store;

import database.SqlDatabase;
import database.SqlStatement;
import kotlin.jvm.functions.Function1;

public final class AdRecordCounter2 implements Function1 {
    public final long endTime;
    public final int action;

    public final String adSource;
    public final long startTime;
    public final int isCb;

    public AdRecordCounter2(int action, String adSource, long startTime, long endTime, int isCb) {
        this.action = action;
        this.adSource = adSource;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isCb = isCb;
    }

    @Override
    public final Object invoke(Object obj) {
        SqlDatabase _connection = (SqlDatabase) obj;
        String adSource = this.adSource;
        long endTime = this.endTime;
        // Both time bounds are inclusive, and adSource is compared with LIKE, so any % or _ in it
        // acts as a wildcard.
        SqlStatement _stmt = _connection.prepare("SELECT count(*) FROM AdRecordData WHERE `action`==? AND adSource LIKE ? AND time>=? AND time<=? AND isCb =? ");
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, action);
            _argIndex = 2;
            _stmt.bindString(_argIndex, adSource);
            _argIndex = 3;
            _stmt.bindLong(_argIndex, startTime);
            _argIndex = 4;
            _stmt.bindLong(_argIndex, endTime);
            _argIndex = 5;
            _stmt.bindLong(_argIndex, isCb);
            int _result;
            // A count(*) query without GROUP BY yields one row, so the zero branch only covers a
            // step that returns false; the long count is narrowed to int.
            if (_stmt.step()) {
                _result = (int)(_stmt.getLong(0));
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The close call sits in finally, so the statement is released even when a bind or
            // step throws.
            _stmt.close();
        }
    }
}
