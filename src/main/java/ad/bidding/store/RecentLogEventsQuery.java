/*
 * Reads LogEvent rows whose eventStamp is at or after a given time, capped at a row limit, and
 * maps each row to a LogRecord. It runs as a callback on an open SqlDatabase connection and
 * returns an ArrayList that is empty when nothing matches.
 */
package ad.bidding.store;

import database.SqlDatabase;
import database.SqlStatement;
import app.analytics3.LogRecord;
import dbutil.CursorUtil;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class RecentLogEventsQuery implements Function1 {
    public final long since;
    public final int limit;


    /**
     * The order is (since, limit); callers pass their timestamp first.
     */
    public RecentLogEventsQuery(long since, int limit) {
        this.since = since;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object obj) {
        SqlDatabase _connection = (SqlDatabase) obj;
        long since = this.since;
        // The statement has no ORDER BY, so the database decides which matching rows fall inside
        // the LIMIT.
        SqlStatement _stmt = _connection.prepare("SELECT * FROM LogEvent WHERE eventStamp >= ? LIMIT ?");
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, since);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, limit);
            // Column positions are looked up by name once, before the loop, so the row reads below
            // do not depend on the column order of SELECT *.
            int _columnIndexOfEventName = CursorUtil.columnIndex(_stmt, "eventName");
            int _columnIndexOfEventCate = CursorUtil.columnIndex(_stmt, "eventCate");
            int _columnIndexOfEventAction = CursorUtil.columnIndex(_stmt, "eventAction");
            int _columnIndexOfEventStamp = CursorUtil.columnIndex(_stmt, "eventStamp");
            int _columnIndexOfEventExtra1 = CursorUtil.columnIndex(_stmt, "eventExtra1");
            int _columnIndexOfEventExtra2 = CursorUtil.columnIndex(_stmt, "eventExtra2");
            int _columnIndexOfEventExtra3 = CursorUtil.columnIndex(_stmt, "eventExtra3");
            int _columnIndexOfEventExtra4 = CursorUtil.columnIndex(_stmt, "eventExtra4");
            int _columnIndexOfEventExtra5 = CursorUtil.columnIndex(_stmt, "eventExtra5");
            int _columnIndexOfEventExtraJson = CursorUtil.columnIndex(_stmt, "eventExtraJson");
            int _columnIndexOfEventValue = CursorUtil.columnIndex(_stmt, "eventValue");
            int _columnIndexOfEventTransactionId = CursorUtil.columnIndex(_stmt, "eventTransactionId");
            int _columnIndexOfEventCurrency = CursorUtil.columnIndex(_stmt, "eventCurrency");
            int _columnIndexOfEventPlatform = CursorUtil.columnIndex(_stmt, "eventPlatform");
            int _columnIndexOfEventJsonType = CursorUtil.columnIndex(_stmt, "eventJsonType");
            int _columnIndexOfETag = CursorUtil.columnIndex(_stmt, "eTag");
            int _columnIndexOfUid = CursorUtil.columnIndex(_stmt, "uid");
            final ArrayList<LogRecord> _result = new ArrayList<LogRecord>();
            while (_stmt.step()) {
                final String _tmpEventName = _stmt.getString(_columnIndexOfEventName);
                final String _tmpEventCate = _stmt.getString(_columnIndexOfEventCate);
                final String _tmpEventAction = _stmt.getString(_columnIndexOfEventAction);
                final long _tmpEventStamp = _stmt.getLong(_columnIndexOfEventStamp);
                final String _tmpEventExtra1 = _stmt.getString(_columnIndexOfEventExtra1);
                final String _tmpEventExtra2 = _stmt.getString(_columnIndexOfEventExtra2);
                final String _tmpEventExtra3 = _stmt.getString(_columnIndexOfEventExtra3);
                final String _tmpEventExtra4 = _stmt.getString(_columnIndexOfEventExtra4);
                final String _tmpEventExtra5 = _stmt.getString(_columnIndexOfEventExtra5);
                final String _tmpEventExtraJson = _stmt.getString(_columnIndexOfEventExtraJson);
                final Double _tmpEventValue;
                // eventValue may be NULL; the isNull check keeps it null instead of reading it as
                // 0.0.
                if (_stmt.isNull(_columnIndexOfEventValue)) {
                    _tmpEventValue = null;
                } else {
                    _tmpEventValue = _stmt.getDouble(_columnIndexOfEventValue);
                }
                final String _tmpEventTransactionId = _stmt.getString(_columnIndexOfEventTransactionId);
                final String _tmpEventCurrency = _stmt.getString(_columnIndexOfEventCurrency);
                final String _tmpEventPlatform = _stmt.getString(_columnIndexOfEventPlatform);
                // eventJsonType is stored as an integer column and narrowed from long to int.
                final int _tmpEventJsonType = (int) (_stmt.getLong(_columnIndexOfEventJsonType));
                final String _tmpETag = _stmt.getString(_columnIndexOfETag);
                LogRecord _item;
                // The constructor takes the sixteen event columns but not uid, which is set
                // afterwards.
                _item = new LogRecord(_tmpEventName, _tmpEventCate, _tmpEventAction, _tmpEventStamp, _tmpEventExtra1, _tmpEventExtra2, _tmpEventExtra3, _tmpEventExtra4, _tmpEventExtra5, _tmpEventExtraJson, _tmpEventValue, _tmpEventTransactionId, _tmpEventCurrency, _tmpEventPlatform, _tmpEventJsonType, _tmpETag);
                final long _tmpUid = _stmt.getLong(_columnIndexOfUid);
                // uid is kept in durationMillis, the same field the insert and delete adapters
                // bind as uid, so a record read here can be deleted by that key.
                _item.durationMillis = _tmpUid;
                _result.add(_item);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }
}
