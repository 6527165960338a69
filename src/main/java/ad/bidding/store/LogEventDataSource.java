/*
 * Declares the LogEvent operations that LogEventDao implements: insert, replace, delete and clear
 * records, count and list them by timestamp, and find a BlackLogEvent by name.
 */
package ad.bidding.store;

import app.analytics3.LogRecord;
import app.analytics3.TimestampedText;

import java.util.ArrayList;
import java.util.List;

public interface LogEventDataSource {
    List<LogRecord> getPendingLogEvents(long overdueLoop);

    void clearLogEvents();

    TimestampedText findBlackLogEvent(String eventName);

    void insertLogEvents(List<LogRecord> events);

    int countLogEventsSince(long stamp);

    void deleteLogEvent(LogRecord event);

    /**
     * limit comes before overdueLoop here.
     */
    List<LogRecord> getRecentLogEvents(int limit, long overdueLoop);

    void replaceLogEvents(ArrayList keepList);

    /** Empties the event blacklist (RemoteConfigParser's name for {@link #clearLogEvents}). */
    default void deleteAllLogEvents() {
        clearLogEvents();
    }
}
