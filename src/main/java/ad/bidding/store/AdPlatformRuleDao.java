/*
 * Implements AdPlatformRuleDataSource over an AppDatabase, passing each operation to
 * SchemaHelper.execute as a callback. The lookup uses the read flags true, false, and the insert
 * and delete use false, true. Only the insert adapter is kept as a field. DataLambda receives this
 * DAO together with the list to write.
 */
package ad.bidding.store;

import app.core2.MetricsRecord;
import ad.bidding.store.task.DataLambda;
import app.edgetoedge.DbMaintenanceTask;
import database.SqlStatement;
import androidx.room.RoomDatabase;
import storage.EntityAdapter;
import dbutil.SchemaHelper;
import queries.FindAdPlatformRuleQuery;

import java.util.ArrayList;

public final class AdPlatformRuleDao implements AdPlatformRuleDataSource {
    public final RoomDatabase database;
    public final AdPlatformRuleInsertAdapter insertAdapter;

    public AdPlatformRuleDao(RoomDatabase adRecordDatabase_Impl) {
        this.database = adRecordDatabase_Impl;
        this.insertAdapter = new AdPlatformRuleInsertAdapter();
        new AdPlatformRuleDeleteAdapter();
        new AdPlatformRuleUpdateAdapter();
    }

    @Override
    public final void insertAdPlatformRules(ArrayList keepList) {
        // The list and this DAO are handed to DataLambda with the code 2; the rows are written
        // inside that callback.
        SchemaHelper.execute(this.database, false, true, new DataLambda(2, this, keepList));
    }

    @Override
    public final MetricsRecord findAdPlatformRule(int type, String source) {
        // FindAdPlatformRuleQuery takes (source, type, 1), which reverses the (type, source) order
        // of this method.
        return (MetricsRecord) SchemaHelper.execute(this.database, true, false, new FindAdPlatformRuleQuery(source, type, 1));
    }

    @Override
    public final void deleteAdPlatformRules() {
        // The delete is carried out by DbMaintenanceTask with the code 2.
        SchemaHelper.execute(this.database, false, true, new DbMaintenanceTask(2));
    }

    public static final class AdPlatformRuleInsertAdapter extends EntityAdapter {
        @Override
        public final String createQuery() {
            // A uid of 0 is inserted as NULL through nullif; OR ABORT ends the statement on a
            // constraint conflict.
            return "INSERT OR ABORT INTO `AdPlatformRuleData` (`uid`,`adSource`,`request`,`fail`,`show`,`click`,`materialRequest`,`materialFail`,`isCb`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
        }

        @Override
        public final void bind(SqlStatement statement, Object value) {
            // Binding is positional: timestamp fills uid, label fills adSource, red through flags
            // fill request, fail, show, click, materialRequest and materialFail, and order fills
            // isCb.
            MetricsRecord entity = (MetricsRecord)value;
            statement.bindLong(1, entity.timestamp);
            statement.bindString(2, entity.label);
            statement.bindLong(3, entity.red);
            statement.bindLong(4, entity.green);
            statement.bindLong(5, entity.blue);
            statement.bindLong(6, entity.alpha);
            statement.bindLong(7, entity.depth);
            statement.bindLong(8, entity.flags);
            statement.bindLong(9, entity.order);
        }
    }

    public static final class AdPlatformRuleDeleteAdapter extends EntityAdapter {
        @Override
        public final String createQuery() {
            return "DELETE FROM `AdPlatformRuleData` WHERE `uid` = ?";
        }

        @Override
        public final void bind(SqlStatement statement, Object value) {
            statement.bindLong(1, ((MetricsRecord)value).timestamp);
        }
    }

    public static final class AdPlatformRuleUpdateAdapter extends EntityAdapter {
        @Override
        public final String createQuery() {
            // The update sets uid and also matches on uid, so the key is rewritten with the value
            // it is matched by.
            return "UPDATE OR ABORT `AdPlatformRuleData` SET `uid` = ?,`adSource` = ?,`request` = ?,`fail` = ?,`show` = ?,`click` = ?,`materialRequest` = ?,`materialFail` = ?,`isCb` = ? WHERE `uid` = ?";
        }

        @Override
        public final void bind(SqlStatement statement, Object value) {
            MetricsRecord entity = (MetricsRecord)value;
            statement.bindLong(1, entity.timestamp);
            statement.bindString(2, entity.label);
            statement.bindLong(3, entity.red);
            statement.bindLong(4, entity.green);
            statement.bindLong(5, entity.blue);
            statement.bindLong(6, entity.alpha);
            statement.bindLong(7, entity.depth);
            statement.bindLong(8, entity.flags);
            statement.bindLong(9, entity.order);
            // The tenth placeholder is the WHERE key; it reuses timestamp, the same value bound to
            // uid at position 1.
            statement.bindLong(10, entity.timestamp);
        }
    }
}
