/*
 * Lists every AdRecordData row whose time is at or before a given value and maps each row to a
 * FileEntry. It runs as a callback on an open SqlDatabase connection and returns an ArrayList that
 * is empty when no row matches.
 */
package ad.bidding.store;

import app.core2.FileEntry;
import database.SqlDatabase;
import database.SqlStatement;
import dbutil.CursorUtil;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class AdRecordsBeforeQuery implements Function1 {
    public final long beforeTime;
    public AdRecordsBeforeQuery(long beforeTime) {
       this.beforeTime = beforeTime;
    }

    @Override
    public final Object invoke(Object obj) {
        SqlDatabase _connection = (SqlDatabase) obj;
        long beforeTime = this.beforeTime;
        // The bound is inclusive, and there is no ORDER BY, so rows come back in whatever order
        // the database returns them.
        SqlStatement _stmt = _connection.prepare("SELECT * FROM AdRecordData WHERE time <= ?");
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, beforeTime);
            int _columnIndexOfUid = CursorUtil.columnIndex(_stmt, "uid");
            // The local names are shifted one column from the names they look up:
            // _columnIndexOfAction holds adSource, _columnIndexOfTime holds action,
            // _columnIndexOfModel holds time and _columnIndexOfPosId holds model.
            int _columnIndexOfAdName = CursorUtil.columnIndex(_stmt, "adId");
            int _columnIndexOfAction = CursorUtil.columnIndex(_stmt, "adSource");
            int _columnIndexOfTime = CursorUtil.columnIndex(_stmt, "action");
            int _columnIndexOfModel = CursorUtil.columnIndex(_stmt, "time");
            int _columnIndexOfPosId = CursorUtil.columnIndex(_stmt, "model");
            int _columnIndexOfIsCb = CursorUtil.columnIndex(_stmt, "isCb");
            final ArrayList<FileEntry> _result = new ArrayList<FileEntry>();
            while (_stmt.step()) {
                final long _tmpUid = _stmt.getLong(_columnIndexOfUid);
                final String _tmpAdName = _stmt.getString(_columnIndexOfAdName);
                final String _tmpAction = _stmt.getString(_columnIndexOfAction);
                final int _tmpTime = (int) (_stmt.getLong(_columnIndexOfTime));
                final long _tmpModel = _stmt.getLong(_columnIndexOfModel);
                final String _tmpPosId = _stmt.getString(_columnIndexOfPosId);
                final int _tmpIsCb = (int) (_stmt.getLong(_columnIndexOfIsCb));
                // Despite the names, FileEntry receives the values in column order: uid, adId,
                // adSource, action narrowed to int, time, model and isCb narrowed to int.
                _result.add(new FileEntry(_tmpUid, _tmpAdName, _tmpAction, _tmpTime, _tmpModel, _tmpPosId,_tmpIsCb));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }
}
