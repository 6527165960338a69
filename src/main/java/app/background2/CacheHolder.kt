package app.background2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.provider.ContactsContract
import androidx.core.content.ContextCompat
import com.priratec.recovery.valuesper.repository.contact.db.ContactDataBase
import share.model.Recipient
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
class CacheHolder(private val database: ContactDataBase, private val context: Context? = null) {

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

    /**
     * The phone's contacts as entries, for the contact recovery to choose from: one per contact (its
     * id as the entry's id and `subject`, its name as `body`, its numbers as `recipients`), by name;
     * none without the contacts permission.
     */
    fun readContacts(): List<ShareContent> {
        val context = context ?: return emptyList()
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return emptyList()
        }
        val byContact = LinkedHashMap<Long, ShareContent>()
        context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
            ),
            null, null, null,
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(0)
                val number = cursor.getString(2) ?: continue
                val entry = byContact[id] ?: ShareContent(subject = id.toString(), body = cursor.getString(1) ?: "").copy(createdAt = id)
                byContact[id] = entry.copy(recipients = entry.recipients + Recipient(address = number))
            }
        }
        return byContact.values.sortedBy { it.body.lowercase() }
    }

    /** Of [entries], those not in the backup yet. */
    fun notBackedUp(entries: List<ShareContent>): List<ShareContent> {
        val saved = backedUp().mapTo(HashSet()) { it.createdAt }
        return entries.filter { it.createdAt !in saved }
    }

    /** The same as [storeItems]. */
    suspend fun load(items: List<ShareContent>, priority: ScanPriority) = storeItems(items, priority)

    companion object {
        /** The contact recovery's start: what the last one read and did not keep is dropped ([refresh]). */
        @JvmStatic
        suspend fun runInScope(holder: CacheHolder) = refresh(holder)

        /** Drops the messages held only as read ([ScanPriority.DEFAULT]); the backup stays. */
        @JvmStatic
        suspend fun refresh(holder: CacheHolder) {
            withContext(Dispatchers.IO) {
                holder.dao.deleteByChannel(ScanPriority.DEFAULT.code)
            }
        }
    }
}
