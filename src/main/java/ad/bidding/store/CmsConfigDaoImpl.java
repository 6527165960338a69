/*
 * Keeps one settings record in the shared database behind set, get and clear. Each call wraps a
 * task and runs it through SchemaHelper.execute, using the flags false,true for the two writes and
 * true,false for the read.
 */
package ad.bidding.store;

import app.analytics3.LayoutSpec;
import app.background2.ClearTableTask;
import ad.bidding.store.task.UiUpdateAction;
import app.tasks.ConsentFragment;
import dbutil.SchemaHelper;

public final class CmsConfigDaoImpl implements PendingBlackEventHolder {
    public final androidx.room.RoomDatabase __db;
    public final CmsConfigInsertAdapter __insertAdapterOfCmsConfig;

    public CmsConfigDaoImpl(androidx.room.RoomDatabase __db2) {
        this.__db = __db2;
        this.__insertAdapterOfCmsConfig = new CmsConfigInsertAdapter();
    }

    @Override
    public final void set(LayoutSpec cached) {
        // The task gets this object, which holds the insert adapter, along with the record to
        // store.
        UiUpdateAction uiUpdateAction = new UiUpdateAction(2, this, cached);
        SchemaHelper.execute(this.__db, false, true, uiUpdateAction);
    }

    @Override
    public final LayoutSpec get() {
        ConsentFragment consentFragment = new ConsentFragment(3);
        // The read result is cast directly, so a null from the task reaches the caller as null.
        return (LayoutSpec) SchemaHelper.execute(this.__db, true, false, consentFragment);
    }

    @Override
    public final void clear() {
        ClearTableTask clearTableTask = new ClearTableTask(4);
        SchemaHelper.execute(this.__db, false, true, clearTableTask);
    }
}
