package app.background2

import com.priratec.recovery.valuesper.repository.contact.db.ContactDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import share.model.ScanPriority
import share.model.ShareContent

/**
 * The messages store, over ContactDataBase's messages table: the backup that the contact recovery
 * saves ([ScanPriority.NORMAL]), the messages restored from it ([ScanPriority.HIGH]) and the
 * messages held only as read ([ScanPriority.DEFAULT]). A message is stored once, by its id
 * (`createdAt`): saving it under another priority moves it. The plain calls touch the database on
 * the caller's thread (the screens run them in `withContext(IO)` jobs: background.FetchJob,
 * [RetryFetchJob], [DelayedFetchJob], [ScanSessionRequest]); the suspending ones switch to IO.
 */
class CacheHolder(private val database: ContactDataBase) {

    private val dao get() = database.getContactDao()

    /** The backed-up messages, newest first. */
    fun backedUp(): List<ShareContent> = dao.loadByChannel(ScanPriority.NORMAL.code)

    /** The messages restored from the backup, newest first. */
    fun restored(): List<ShareContent> = dao.loadByChannel(ScanPriority.HIGH.code)

    /** Deletes the message with this id; answers whether there was one. */
    fun delete(id: Long): Boolean = dao.deleteById(id) > 0

    /** Stores the messages under [priority]. */
    suspend fun storeItems(items: List<ShareContent>, priority: ScanPriority) {
        withContext(Dispatchers.IO) {
            dao.insertAll(items.map { it.copy(channel = priority) })
        }
    }

    /** The same as [storeItems]. */
    suspend fun load(items: List<ShareContent>, priority: ScanPriority) = storeItems(items, priority)

    companion object {
        /** Drops the messages held only as read ([ScanPriority.DEFAULT]); the backup stays. */
        @JvmStatic
        suspend fun refresh(holder: CacheHolder) {
            withContext(Dispatchers.IO) {
                holder.dao.deleteByChannel(ScanPriority.DEFAULT.code)
            }
        }
    }
}
