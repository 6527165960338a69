/*
 * Serves as the store for bidding data, custom win-bidding records and bidding rules, routing
 * every call through SchemaHelper.perform on one shared Database. Each method wraps its arguments
 * in a small task object and hands it over. Reads pass the flags true,false and cast the returned
 * result, while writes pass false,true and return nothing. Write tasks also receive this DAO, so
 * they can reach the four adapters built in the constructor, each of which supplies the SQL for
 * one entity type and binds that entity to it.
 */
package ad.bidding.store;

import app.analytics3.SizedEntry;
import background.CaseTask;
import core.SingleQuery;
import dbutil.SchemaHelper;
import ad.bidding.store.task.ActionFunction;
import ad.bidding.store.task.DataLambda;
import ad.bidding.store.task.MultiCaseAction;
import ad.bidding.store.task.UpdateAction;
import ad.bidding.store.task.CallbackDispatcher;
import listing.ListQuery;
import lookup.StringCaseQuery;
import app.edgetoedge.DbMaintenanceTask;
import app.core2.FontCacheSpec;
import app.core2.RevisionKey;
import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

public final class BiddingDao implements AdConfigDao {
    /**
     * Shared by every call, so all reads and writes in this DAO go to this one database.
     */
    public final RoomDatabase database;
    public final CustomWinBiddingInsertAdapter customWinBiddingInsertAdapter;
    public final BiddingDataInsertAdapter biddingDataInsertAdapter;
    public final BiddingRuleInsertAdapter biddingRuleInsertAdapter;
    public final CustomWinBiddingDeleteAdapter customWinBiddingDeleteAdapter;

    /**
     * The adapters are built once per DAO and live as long as it does.
     */
    public BiddingDao(RoomDatabase database) {
        this.database = database;
        this.customWinBiddingInsertAdapter = new CustomWinBiddingInsertAdapter();
        this.biddingDataInsertAdapter = new BiddingDataInsertAdapter();
        this.biddingRuleInsertAdapter = new BiddingRuleInsertAdapter();
        this.customWinBiddingDeleteAdapter = new CustomWinBiddingDeleteAdapter();
    }

    @Override
    public final FontCacheSpec findByKey(String adSource, String id) {
        // The result is cast to FontCacheSpec, the type the LorlaTecData insert adapter binds, and
        // both adSource and id are handed to the lookup task.
        return (FontCacheSpec) SchemaHelper.perform(this.database, true, false, new DataLambda(3, adSource, id));
    }

    @Override
    public final void insertAll(ArrayList arrayList) {
        // The list is raw, so the compiler does not check its element type.
        SchemaHelper.perform(this.database, false, true, new UpdateAction(3, this, arrayList));
    }

    @Override
    public final List<FontCacheSpec> queryByScene(String keyword) {
        return (List) SchemaHelper.perform(this.database, true, false, new StringCaseQuery(keyword, 2));
    }

    @Override
    public final void clearAll() {
        SchemaHelper.perform(this.database, false, true, new CaseTask(3));
    }

    @Override
    public final void deleteAll() {
        SchemaHelper.perform(this.database, false, true, new DbMaintenanceTask(3));
    }

    @Override
    public final List getAll() {
        return (List) SchemaHelper.perform(this.database, true, false, new ListQuery(2));
    }

    @Override
    public final RevisionKey getLatest() {
        return (RevisionKey) SchemaHelper.perform(this.database, true, false, new SingleQuery(3));
    }

    @Override
    public final void save(SizedEntry customWinBiddingData) {
        SchemaHelper.perform(this.database, false, true, new ActionFunction(2, this, customWinBiddingData));
    }

    @Override
    public final void update(RevisionKey biddingRule) {
        SchemaHelper.perform(this.database, false, true, new CallbackDispatcher(4, this, biddingRule));
    }

    @Override
    public final void updateAll(ArrayList arrayList) {
        SchemaHelper.perform(this.database, false, true, new MultiCaseAction(7, this, arrayList));
    }
}
