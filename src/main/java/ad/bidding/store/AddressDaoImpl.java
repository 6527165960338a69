/*
 * Keeps a single address record in the shared database. set runs a write task that carries this
 * object and the record, get runs a read task and casts its result, and clear runs a write task.
 * Every task goes through SchemaHelper.execute, with the flags true,false for reads and false,true
 * for writes.
 */
package ad.bidding.store;

import app.core2.MediaRecord;
import ad.bidding.store.task.MultiCaseAction;
import app.photo.flow.ModuleQueryLambda;
import app.tasks.ClearCallback;
import dbutil.SchemaHelper;

public final class AddressDaoImpl implements PendingRecordHolder {
    public final androidx.room.RoomDatabase __db;
    public final AddressInsertAdapter __insertAdapterOfAddressData;

    public AddressDaoImpl(androidx.room.RoomDatabase __db2) {
        this.__db = __db2;
        this.__insertAdapterOfAddressData = new AddressInsertAdapter();
        // The delete and update adapters are built but not kept.
        new AddressDeleteAdapter();
        new AddressUpdateAdapter();
    }

    @Override
    public final void set(MediaRecord addressData) {
        MultiCaseAction multiCaseAction = new MultiCaseAction(8, this, addressData);
        // The task receives this object, which gives it access to the insert adapter kept in the
        // field above.
        SchemaHelper.execute(this.__db, false, true, multiCaseAction);
    }

    @Override
    public final MediaRecord get() {
        ModuleQueryLambda moduleQueryLambda = new ModuleQueryLambda(4);
        // A cast of null yields null, so get returns null whenever the read task yields nothing.
        return (MediaRecord) SchemaHelper.execute(this.__db, true, false, moduleQueryLambda);
    }

    @Override
    public final void clear() {
        ClearCallback clearCallback = new ClearCallback(3);
        SchemaHelper.execute(this.__db, false, true, clearCallback);
    }
}
