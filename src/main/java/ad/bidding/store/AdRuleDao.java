/*
 * Reads, inserts and deletes AdRuleData rows, each through SchemaHelper.perform on the shared
 * Database. get passes true,false, while the two writes pass false,true and hand this DAO plus the
 * entity to a task object, which can then reach the insert and update adapters stored here.
 */
package ad.bidding.store;

import dbutil.SchemaHelper;
import ad.bidding.store.task.ActionFunction;
import ad.bidding.store.task.MultiCaseAction;
import lookup.CaseQuery;
import app.core2.StorageLocations;
import androidx.room.RoomDatabase;

public final class AdRuleDao implements ConfigDao {
    public final RoomDatabase database;
    public final AdRuleInsertAdapter insertAdapter;
    public final AdRuleUpdateAdapter updateAdapter;

    public AdRuleDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new AdRuleInsertAdapter();
        new AdRuleDeleteAdapter();
        this.updateAdapter = new AdRuleUpdateAdapter();
    }

    @Override
    public final StorageLocations get() {
        // The single read returns one StorageLocations, the type the AdRuleData adapters bind.
        return (StorageLocations) SchemaHelper.perform(this.database, true, false, new CaseQuery(2));
    }

    @Override
    public final void insert(StorageLocations adRuleData) {
        SchemaHelper.perform(this.database, false, true, new ActionFunction(1, this, adRuleData));
    }

    @Override
    public final void delete(StorageLocations adRuleData) {
        SchemaHelper.perform(this.database, false, true, new MultiCaseAction(4, this, adRuleData));
    }
}
