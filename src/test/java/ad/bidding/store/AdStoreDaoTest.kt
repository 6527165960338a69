package ad.bidding.store

import androidx.room.Room
import app.analytics3.LogRecord
import app.analytics3.MeasuredEntry
import app.analytics3.TimestampedText
import app.core2.FileEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdStoreDaoTest {
    private lateinit var db: AdStoreTestDatabase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AdStoreTestDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() {
        db.close()
    }

    private fun record(adSource: String, action: Int, time: Long, isCb: Int) =
        FileEntry(0, "unit-$time", adSource, action, time, "native", isCb)

    @Test
    fun adRecordsAreCountedPerWindowAndOldOnesRemoved() {
        val dao = AdRecordDao(db)
        // deleteAdRecord stores one record (its task runs the insert adapter) and insertAdRecords
        // removes a list (its task runs the delete adapter).
        dao.deleteAdRecord(record("pangle", 1, 100, 0))
        dao.deleteAdRecord(record("admob", 1, 200, 0))
        dao.deleteAdRecord(record("pangle", 2, 300, 0))
        dao.deleteAdRecord(record("pangle", 1, 400, 1))

        assertEquals(2, dao.countAdRecordsInTime(1, 100, 300))
        assertEquals(1, dao.countAdRecordsInTime(1, 101, 300))
        assertEquals(1, dao.countAdRecords(1, "pangle", 0, 1000, 0))
        assertEquals(1, dao.countAdRecords(1, "pangle", 0, 1000, 1))
        assertEquals(0, dao.countAdRecords(1, "pangle", 101, 399, 0))

        val old = dao.getAdRecordsBefore(250)
        assertEquals(listOf(100L, 200L), old.map { it.size }.sorted())
        assertEquals(setOf("pangle", "admob"), old.map { it.folder }.toSet())
        dao.insertAdRecords(old)

        assertEquals(0, dao.countAdRecordsInTime(1, 0, 1000))
        assertEquals(listOf(300L, 400L), dao.getAdRecordsBefore(10_000).map { it.size }.sorted())
    }

    @Test
    fun logEventsAreCountedSinceAStampAndTheBlacklistIsKept() {
        val dao = LogEventDao(db)
        // deleteLogEvent stores one event and insertLogEvents removes a list, as for ad records.
        for (stamp in listOf(10L, 20L, 30L)) {
            dao.deleteLogEvent(LogRecord("event$stamp", "ad", "show", stamp))
        }
        assertEquals(2, dao.countLogEventsSince(20))
        assertEquals(2, dao.getRecentLogEvents(5, 20).size)
        assertEquals(1, dao.getRecentLogEvents(1, 20).size)

        val pending = dao.getPendingLogEvents(20)
        assertEquals(listOf("event10", "event20"), pending.map { it.id }.sorted())
        pending.forEach { assertEquals(true, it.durationMillis > 0) }
        dao.insertLogEvents(pending)
        assertEquals(1, dao.countLogEventsSince(0))
        assertEquals("event30", dao.getRecentLogEvents(5, 0).single().id)

        dao.replaceLogEvents(arrayListOf(TimestampedText(0, "a"), TimestampedText(0, "b")))
        assertEquals("b", dao.findBlackLogEvent("b")?.eventName)
        assertNull(dao.findBlackLogEvent("c"))
        dao.clearLogEvents()
        assertNull(dao.findBlackLogEvent("b"))
    }

    @Test
    fun cmsLevelsAreStoredAndCleared() {
        val dao = CmsLevelDaoImpl(db)
        dao.insertAll(arrayListOf(MeasuredEntry(0, "gold", "purchase", 1.5), MeasuredEntry(0, "silver", "purchase", 0.5)))
        val levels = dao.all
        assertEquals(listOf("gold", "silver"), levels.map { it.name })
        assertEquals(1.5, levels.first().value, 0.0)
        assertNotNull(levels.firstOrNull { it.uid > 0 })
        dao.deleteAll()
        assertEquals(0, dao.all.size)
    }
}
