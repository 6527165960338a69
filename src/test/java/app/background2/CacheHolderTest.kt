package app.background2

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import share.model.Recipient
import share.model.ScanPriority
import share.model.ShareContent

@RunWith(RobolectricTestRunner::class)
class CacheHolderTest {

    private fun message(id: Long, body: String) =
        ShareContent(id, "", body, 0L, listOf(Recipient("555")), emptyList(), ScanPriority.DEFAULT)

    /** Saving to the backup lists the messages there; restoring one moves it; deleting removes it. */
    @Test
    fun backupRestoreAndDelete() = runBlocking(kotlinx.coroutines.Dispatchers.IO) {
        val store = GlobalContext.get().get<CacheHolder>()
        store.storeItems(listOf(message(1, "one"), message(2, "two")), ScanPriority.NORMAL)
        assertEquals(listOf("two", "one"), store.backedUp().map { it.body })
        assertEquals("555", store.backedUp()[0].recipients[0].address)

        store.storeItems(listOf(store.backedUp()[1]), ScanPriority.HIGH)
        assertEquals(listOf("two"), store.backedUp().map { it.body })
        assertEquals(listOf("one"), store.restored().map { it.body })

        assertTrue(store.delete(1))
        assertTrue(store.restored().isEmpty())
    }
}
