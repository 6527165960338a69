/*
 * Implements CmsLevelDao over a Database by running one task object per call through
 * SchemaHelper.perform. getAll passes (true, false) and casts the result to List. deleteAll and
 * insertAll pass (false, true) and return nothing, and insertAll hands this DAO and the list to
 * its action.
 */
package ad.bidding.store;

import java.util.ArrayList;
import java.util.List;

import app.analytics3.MeasuredEntry;
import app.background2.BackgroundTask;
import ad.bidding.store.task.UiUpdateAction;
import dbutil.SchemaHelper;
import androidx.room.RoomDatabase;
import app.tasks.ConsentFragment;

public final class CmsLevelDaoImpl implements CmsLevelDao {
    public final RoomDatabase database;
    public final CmsLevelInsertAdapter insertAdapter = new CmsLevelInsertAdapter();

    public CmsLevelDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
    }

    @Override // ad.bidding.store.CmsLevelDao
    public final void deleteAll() {
        SchemaHelper.perform(this.database, false, true, new BackgroundTask(1));
    }

    @Override // ad.bidding.store.CmsLevelDao
    public final List<MeasuredEntry> getAll() {
        // The cast is unchecked, so element types are not verified.
        return (List) SchemaHelper.perform(this.database, true, false, new ConsentFragment(2));
    }

    @Override // ad.bidding.store.CmsLevelDao
    public final void insertAll(ArrayList arrayList) {
        SchemaHelper.perform(this.database, false, true, new UiUpdateAction(1, this, arrayList));
    }
}
