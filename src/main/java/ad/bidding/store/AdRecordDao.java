/*
 * Data access for the AdRecordData table through a Database. Every operation builds a task object
 * holding its arguments and runs it via SchemaHelper.perform. Reads pass the flags (true, false)
 * and cast the returned value; writes pass (false, true) and ignore it. The insert and delete
 * adapters are built once per DAO and kept as fields alongside the database.
 */
package ad.bidding.store;

import java.util.List;

import app.core2.FileEntry;
import dbutil.SchemaHelper;
import ad.bidding.store.task.CallbackDispatcher;
import androidx.room.RoomDatabase;
import tasks.InsertTask;

public final class AdRecordDao implements AdRecordDataSource {
    public final RoomDatabase database;
    public final AdRecordInsertAdapter insertAdapter = new AdRecordInsertAdapter();
    public final AdRecordDeleteAdapter deleteAdapter = new AdRecordDeleteAdapter();
    public AdRecordDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
    }
    @Override // ad.bidding.store.AdRecordDataSource
    public final void deleteAdRecord(FileEntry fileEntry) {
        CallbackDispatcher dispatcher = new CallbackDispatcher(3, this, fileEntry);
        SchemaHelper.perform(this.database, false, true, dispatcher);
    }
    @Override // ad.bidding.store.AdRecordDataSource
    public final int countAdRecordsInTime(int i, long j, long j2) {
        AdRecordCounter counter = new AdRecordCounter(i, j, j2);
        // The result is unboxed from Number, so a null return would throw NullPointerException
        // here.
        return ((Number) SchemaHelper.perform(this.database, true, false, counter)).intValue();
    }
    @Override // ad.bidding.store.AdRecordDataSource
    public final int countAdRecords(int i, String str, long j, long j2, int i2) {
        AdRecordCounter2 counter = new AdRecordCounter2(i, str, j, j2, i2);
        return ((Number) SchemaHelper.perform(this.database, true, false, counter)).intValue();
    }
    @Override // ad.bidding.store.AdRecordDataSource
    public final List<FileEntry> getAdRecordsBefore(long j) {
        AdRecordsBeforeQuery query = new AdRecordsBeforeQuery(j);
        // The cast to List is unchecked, so element types are not verified here.
        return (List) SchemaHelper.perform(this.database, true, false, query);
    }
    @Override // ad.bidding.store.AdRecordDataSource
    public final void insertAdRecords(List<FileEntry> list) {
        InsertTask task = new InsertTask(2, this, list);
        SchemaHelper.perform(this.database, false, true, task);
    }
}
