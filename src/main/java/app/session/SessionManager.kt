package app.session

import ad.bidding.store.PendingRecordHolder
import app.core2.MediaRecord

/**
 * The current session's server addresses ([source]); TextStyle.currentSession() reads them. The
 * app's start-up makes the one instance ([start]).
 */
class SessionManager(@JvmField val source: AddressSource) {

    /** Where the addresses come from: the stored AddressData row, else [fallback]. */
    class AddressSource(private val fallback: () -> MediaRecord?) {
        /** The ad database's AddressData store, once it is open. */
        @Volatile
        @JvmField
        var stored: PendingRecordHolder? = null

        fun current(): MediaRecord? = stored?.get() ?: fallback()
    }

    companion object {
        @Volatile
        private var instance: SessionManager? = null

        @JvmStatic
        fun getInstance(): SessionManager? = instance

        /** Starts the session on the addresses below [base] (ServerAddress). */
        @JvmStatic
        fun start(base: String): SessionManager {
            val defaults = ServerAddress.defaults(base)
            return SessionManager(AddressSource { defaults }).also { instance = it }
        }
    }
}
