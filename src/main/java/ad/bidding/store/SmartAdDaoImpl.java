/*
 * Implements that store by wrapping each operation in a small task object and handing it to
 * SchemaHelper.execute with the shared database. Reads pass the flags true,false and writes pass
 * false,true, so a new operation should follow the same pairing.
 */
package ad.bidding.store;

import app.core.CountQuery;
import app.core2.FontCacheKey;
import ad.bidding.store.task.DataLambda;
import app.edgetoedge.DbMaintenanceTask;
import app.tasks.SceneQuery;
import dbutil.SchemaHelper;
import java.util.ArrayList;
import java.util.List;

public final class SmartAdDaoImpl implements SmartAdDao {
    public final androidx.room.RoomDatabase __db;
    /**
     * The insert task is built with this object, which is how it can reach this adapter.
     */
    public final SmartAdInsertAdapter __insertAdapterOfSmartAdData = new SmartAdInsertAdapter();

    public SmartAdDaoImpl(androidx.room.RoomDatabase __db2) {
        this.__db = __db2;
    }

    @Override
    public final void insert(ArrayList smartAdDatas) {
        DataLambda dataLambda = new DataLambda(4, this, smartAdDatas);
        SchemaHelper.execute(this.__db, false, true, dataLambda);
    }

    @Override
    public final long count() {
        CountQuery countQuery = new CountQuery(4);
        // The task's result arrives as Object and is unboxed through Number, so this works whether
        // the task yields an Integer or a Long.
        return ((Number) SchemaHelper.execute(this.__db, true, false, countQuery)).longValue();
    }

    @Override
    public final List<FontCacheKey> queryByScene(String scene) {
        SceneQuery sceneQuery = new SceneQuery(scene, 1);
        // The unchecked cast hands back whatever list the scene task builds for the given scene.
        return (List) SchemaHelper.execute(this.__db, true, false, sceneQuery);
    }

    @Override
    public final void deleteAll() {
        DbMaintenanceTask dbMaintenanceTask = new DbMaintenanceTask(4);
        SchemaHelper.execute(this.__db, false, true, dbMaintenanceTask);
    }
}
