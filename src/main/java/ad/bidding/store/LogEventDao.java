/*
 * Implements LogEventDataSource over an AppDatabase by passing each operation to
 * SchemaHelper.execute as a callback object. Reads pass the flags true, false and writes pass
 * false, true. Query callbacks get only their arguments, while the write callbacks
 * DispatchFunction, UpdateAction and MultiCaseAction are given this DAO along with their data. The
 * nested adapters pair a SQL string from createQuery with a bind method that fills its
 * placeholders by position from an entity.
 */
package ad.bidding.store;

import app.analytics3.LogRecord;
import app.analytics3.TimestampedText;
import app.background2.ClearAction;
import ad.bidding.store.task.MultiCaseAction;
import ad.bidding.store.task.UpdateAction;
import ad.bidding.store.task.DispatchFunction;
import app.recovery.files.PackageCallback;
import database.SqlStatement;
import androidx.room.RoomDatabase;
import storage.EntityAdapter;
import dbutil.SchemaHelper;

import java.util.ArrayList;
import java.util.List;

public final class LogEventDao implements LogEventDataSource {
    public final LogEventDeleteAdapter logEventDeleteAdapter;
    public final LogEventInsertAdapter logEventInsertAdapter;
    public final RoomDatabase __db;
    public final BlackLogEventInsertAdapter blackLogEventInsertAdapter;

    public LogEventDao(RoomDatabase appDatabase) {
        this.__db = appDatabase;
        this.logEventInsertAdapter = new LogEventInsertAdapter();
        this.blackLogEventInsertAdapter = new BlackLogEventInsertAdapter();
        this.logEventDeleteAdapter = new LogEventDeleteAdapter();
        new BlackLogEventDeleteAdapter();
    }

    @Override
    public final List<LogRecord> getPendingLogEvents(long overdueLoop) {
        // overdueLoop is forwarded to LogEventQuery, and the returned object is cast unchecked to
        // a List of LogRecord.
        return (List) SchemaHelper.execute(this.__db, true, false, new LogEventQuery(overdueLoop));
    }

    @Override
    public final void clearLogEvents() {
        SchemaHelper.execute(this.__db, false, true, new ClearAction(2));
    }

    @Override
    public final TimestampedText findBlackLogEvent(String eventName) {
        // The event name goes to PackageCallback with the code 2, and the result is cast to
        // TimestampedText.
        return (TimestampedText) SchemaHelper.execute(this.__db, true, false, new PackageCallback(eventName, 2));
    }

    @Override
    public final void insertLogEvents(List<LogRecord> list) {
        SchemaHelper.execute(this.__db, false, true, new DispatchFunction(4, this, list));
    }

    @Override
    public final int countLogEventsSince(long stamp) {
        // The counter's boxed result is read through Number.intValue, so either an Integer or a
        // Long result converts.
        return ((Number) SchemaHelper.execute(this.__db, true, false, new LogEventCounter(stamp))).intValue();
    }

    @Override
    public final void deleteLogEvent(LogRecord logEvent) {
        SchemaHelper.execute(this.__db, false, true, new UpdateAction(2, this, logEvent));
    }

    @Override
    public final List<LogRecord> getRecentLogEvents(int limit, long overdueLoop) {
        // The arguments are passed as (overdueLoop, limit) to match the (since, limit)
        // constructor; if they were swapped, the limit would be bound as the timestamp.
        return (List) SchemaHelper.execute(this.__db, true, false, new RecentLogEventsQuery(overdueLoop, limit));
    }

    @Override
    public final void replaceLogEvents(ArrayList arrayList) {
        SchemaHelper.execute(this.__db, false, true, new MultiCaseAction(6, this, arrayList));
    }

    public static final class LogEventInsertAdapter extends EntityAdapter {
        @Override
        public final String createQuery() {
            // Seventeen placeholders; the last one goes through nullif(?, 0), so a uid of 0 is
            // inserted as NULL. OR ABORT ends the statement on a constraint conflict.
            return "INSERT OR ABORT INTO `LogEvent` (`eventName`,`eventCate`,`eventAction`,`eventStamp`,`eventExtra1`,`eventExtra2`,`eventExtra3`,`eventExtra4`,`eventExtra5`,`eventExtraJson`,`eventValue`,`eventTransactionId`,`eventCurrency`,`eventPlatform`,`eventJsonType`,`eTag`,`uid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
        }

        @Override
        public final void bind(SqlStatement statement, Object value) {
            // Binding is positional, and the entity field names differ from the columns: id fills
            // eventName, label fills eventCate, code fills eventJsonType, body fills eTag and
            // durationMillis fills uid. The order here must stay aligned with the column list.
            LogRecord entity = (LogRecord)value;
            statement.bindString(1, entity.id);
            statement.bindString(2, entity.label);
            statement.bindString(3, entity.category);
            statement.bindLong(4, entity.timestamp);
            statement.bindString(5, entity.method);
            statement.bindString(6, entity.path);
            statement.bindString(7, entity.protocol);
            statement.bindString(8, entity.version);
            statement.bindString(9, entity.contentType);
            statement.bindString(10, entity.encoding);
            // eventValue is the one nullable number; a null ratio is bound as SQL NULL, because
            // unboxing it for bindDouble would throw.
            if (entity.ratio == null) {
                statement.bindNull(11);
            } else {
                statement.bindDouble(11, entity.ratio);
            }
            statement.bindString(12, entity.status);
            statement.bindString(13, entity.reason);
            statement.bindString(14, entity.message);
            statement.bindLong(15, entity.code);
            statement.bindString(16, entity.body);
            statement.bindLong(17, entity.durationMillis);
        }
    }

    public static final class LogEventDeleteAdapter extends EntityAdapter {
        @Override
        public final String createQuery() {
            return "DELETE FROM `LogEvent` WHERE `uid` = ?";
        }

        @Override
        public final void bind(SqlStatement statement, Object value) {
            // The row is matched by uid, which the entity keeps in durationMillis.
            statement.bindLong(1, ((LogRecord)value).durationMillis);
        }
    }

    public static final class BlackLogEventInsertAdapter extends EntityAdapter {
        @Override
        public final String createQuery() {
            // Here uid comes first, and an id of 0 is inserted as NULL through nullif.
            return "INSERT OR ABORT INTO `BlackLogEvent` (`uid`,`eventName`) VALUES (nullif(?, 0),?)";
        }

        @Override
        public final void bind(SqlStatement statement, Object value) {
            TimestampedText entity = (TimestampedText)value;
            statement.bindLong(1, entity.id);
            statement.bindString(2, entity.eventName);
        }
    }

    public static final class BlackLogEventDeleteAdapter extends EntityAdapter {
        @Override
        public final String createQuery() {
            return "DELETE FROM `BlackLogEvent` WHERE `uid` = ?";
        }

        @Override
        public final void bind(SqlStatement statement, Object value) {
            statement.bindLong(1, ((TimestampedText)value).id);
        }
    }
}
