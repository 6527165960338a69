package storage

import ad.bidding.store.LogEventDataSource
import app.analytics3.LogRecord

/**
 * The event queue's store: the LogEvent table of the app's ad database, through its DAO. Whoever
 * opens that database attaches the DAO ([attach]); until then there is no store ([getInstance] is
 * null) and events are sent as they come.
 */
class DatabaseHolder private constructor(@JvmField val dao: Dao) {

    /** The queue's operations on the LogEvent table. */
    class Dao(private val source: LogEventDataSource) {
        fun countSince(stamp: Long): Int = source.countLogEventsSince(stamp)

        /** Whether the event name is on the server's event blacklist. */
        fun isBlocked(eventName: String): Boolean = source.findBlackLogEvent(eventName) != null

        /** Stores one event (the DAO's deleteLogEvent inserts: build/RENAMES.md). */
        fun add(record: LogRecord) = source.deleteLogEvent(record)

        /** The stored events up to [until]. */
        fun pending(until: Long): List<LogRecord> = source.getPendingLogEvents(until)

        /** Removes sent events (the DAO's insertLogEvents deletes). */
        fun remove(records: List<LogRecord>) = source.insertLogEvents(records)
    }

    companion object {
        @Volatile
        private var current: DatabaseHolder? = null

        @JvmStatic
        fun getInstance(): DatabaseHolder? = current

        @JvmStatic
        fun attach(source: LogEventDataSource?) {
            current = source?.let { DatabaseHolder(Dao(it)) }
        }
    }
}
