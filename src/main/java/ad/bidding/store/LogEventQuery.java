/*
 * Reads every logged event whose eventStamp is at or before a cutoff time and maps each row to a
 * LogRecord. As a one-argument function it takes an open connection, prepares the query, binds the
 * cutoff, resolves column positions by name, steps through the rows to build a list, and closes
 * the statement whether the read succeeds or throws.
 */
package ad.bidding.store;

import app.analytics3.LogRecord;
import database.SqlDatabase;
import database.SqlStatement;
import dbutil.ReferrerInfo;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class LogEventQuery implements Function1 {
    /**
     * Inclusive upper bound for eventStamp, fixed at construction so the same instance can run
     * against any connection it is given.
     */
    public final long $time;

    public LogEventQuery(long time) {
        this.$time = time;
    }

    @Override
    public final Object invoke(Object _connection) {
        List<LogRecord> _result;
        // The comparison uses <=, so an event stamped exactly at the cutoff is included.
        final String _sql = "SELECT * FROM LogEvent WHERE eventStamp <= ?";
        SqlStatement _stmt = ((SqlDatabase) _connection).prepare(_sql);
        try {
            _stmt.bindLong(1, this.$time);
            // Column positions are resolved by name once, before stepping, so the row mapping does
            // not depend on the table's column order.
            int _cursorIndexOfEventName = ReferrerInfo.columnIndex(_stmt, "eventName");
            int _cursorIndexOfEventCate = ReferrerInfo.columnIndex(_stmt, "eventCate");
            int _cursorIndexOfEventAction = ReferrerInfo.columnIndex(_stmt, "eventAction");
            int _cursorIndexOfEventStamp = ReferrerInfo.columnIndex(_stmt, "eventStamp");
            int _cursorIndexOfEventExtra1 = ReferrerInfo.columnIndex(_stmt, "eventExtra1");
            int _cursorIndexOfEventExtra2 = ReferrerInfo.columnIndex(_stmt, "eventExtra2");
            int _cursorIndexOfEventExtra3 = ReferrerInfo.columnIndex(_stmt, "eventExtra3");
            int _cursorIndexOfEventExtra4 = ReferrerInfo.columnIndex(_stmt, "eventExtra4");
            int _cursorIndexOfEventExtra5 = ReferrerInfo.columnIndex(_stmt, "eventExtra5");
            int _cursorIndexOfEventExtraJson = ReferrerInfo.columnIndex(_stmt, "eventExtraJson");
            int _cursorIndexOfEventValue = ReferrerInfo.columnIndex(_stmt, "eventValue");
            int _cursorIndexOfEventTranId = ReferrerInfo.columnIndex(_stmt, "eventTransactionId");
            int _cursorIndexOfEventCurrency = ReferrerInfo.columnIndex(_stmt, "eventCurrency");
            int _cursorIndexOfEventPlatform = ReferrerInfo.columnIndex(_stmt, "eventPlatform");
            int _cursorIndexOfEventJsonType = ReferrerInfo.columnIndex(_stmt, "eventJsonType");
            int _cursorIndexOfETag = ReferrerInfo.columnIndex(_stmt, "eTag");
            int _cursorIndexOfId = ReferrerInfo.columnIndex(_stmt, "uid");
            // If no rows match, the loop never runs and an empty list is returned, never null.
            ArrayList _collectionDestination = new ArrayList();
            while (_stmt.step()) {
                // eventValue is checked with isNull so that a missing value reaches LogRecord as
                // null rather than 0.0. eventJsonType is read as a long and narrowed to int, which
                // keeps only the low 32 bits; for example, 4294967297 becomes 1.
                LogRecord _item = new LogRecord(_stmt.getString(_cursorIndexOfEventName), _stmt.getString(_cursorIndexOfEventCate), _stmt.getString(_cursorIndexOfEventAction), _stmt.getLong(_cursorIndexOfEventStamp), _stmt.getString(_cursorIndexOfEventExtra1), _stmt.getString(_cursorIndexOfEventExtra2), _stmt.getString(_cursorIndexOfEventExtra3), _stmt.getString(_cursorIndexOfEventExtra4), _stmt.getString(_cursorIndexOfEventExtra5), _stmt.getString(_cursorIndexOfEventExtraJson), (_stmt.isNull(_cursorIndexOfEventValue) ? null : Double.valueOf(_stmt.getDouble(_cursorIndexOfEventValue))), _stmt.getString(_cursorIndexOfEventTranId), _stmt.getString(_cursorIndexOfEventCurrency), _stmt.getString(_cursorIndexOfEventPlatform), (int) _stmt.getLong(_cursorIndexOfEventJsonType), _stmt.getString(_cursorIndexOfETag));
                // uid is not a constructor argument, so the id is assigned after the record is
                // built.
                _item.durationMillis = _stmt.getLong(_cursorIndexOfId);
                _collectionDestination.add(_item);
            }
            _result = _collectionDestination;
            return _result;
        } finally {
            // This runs after the return or on any exception, so the prepared statement is
            // released even if a column read fails mid-loop.
            _stmt.close();
        }
    }
}
