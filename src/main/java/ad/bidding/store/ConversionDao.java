/*
 * Data access for the Conversion table. The constructor builds an insert adapter and an update
 * adapter that turn a ConversionEntity into SQL parameters: the aeo and ltv lists become text
 * through DoubleListCodec.joinDoubles, and the optional Sample fills the last four columns. Each
 * public operation runs one task object through SchemaHelper.perform. getState, removeListener and
 * addListener hand this DAO to their task, and getState passes (true, false) and casts the result
 * to ConversionEntity; the writes pass (false, true).
 */
package ad.bidding.store;

import app.core3.DoubleListCodec;
import ad.bidding.store.task.DispatchLambda;
import ad.bidding.store.task.MultiCaseAction;
import ad.bidding.store.task.DispatchFunction;
import dbutil.SchemaHelper;
import metrics.ConversionEntity;
import metrics.Sample;
import sqlite.Statement;
import androidx.room.RoomDatabase;
import storage.StatementAdapter;
import tasks.LanguageSaveAction;

public final class ConversionDao implements ListenerRegistry {
    public final DoubleListCodec converters = new DoubleListCodec();
    public final RoomDatabase database;
    public final StatementAdapter insertAdapter;
    public final StatementAdapter updateAdapter;
    public ConversionDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new StatementAdapter() {
            @Override // storage.StatementAdapter
            public final String createQuery() {
                // There are nine placeholders in column order. nullif makes an id of 0 insert as
                // NULL, while any other id is kept.
                return "INSERT OR ABORT INTO `Conversion` (`id`,`aeo`,`ltv`,`fbPurchaseSwitch`,`fbAdImpressionSwitch`,`vovoSwitch`,`vobaseThreshold`,`vostepThreshold`,`volastThreshold`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override // storage.StatementAdapter
            public final void bind(Statement statement, Object obj) {
                ConversionEntity conversionEntity = (ConversionEntity) obj;
                statement.bindLong(1, conversionEntity.id);
                DoubleListCodec doubleListCodec = ConversionDao.this.converters;
                statement.bindText(2, DoubleListCodec.joinDoubles(conversionEntity.aeo));
                statement.bindText(3, DoubleListCodec.joinDoubles(conversionEntity.ltv));
                statement.bindLong(4, conversionEntity.fbPurchaseSwitch);
                statement.bindLong(5, conversionEntity.fbAdImpressionSwitch);
                // Without a Sample, columns 6 to 9 are bound NULL instead; the early return keeps
                // the non-null path from reaching those NULL binds.
                Sample sample = conversionEntity.sample;
                if (sample != null) {
                    // Sample fields map by position: count to vovoSwitch, mean to vobaseThreshold,
                    // variance to vostepThreshold and total to volastThreshold.
                    statement.bindLong(6, sample.count);
                    statement.bindDouble(7, sample.mean);
                    statement.bindDouble(8, sample.variance);
                    statement.bindDouble(9, sample.total);
                    return;
                }
                statement.bindNull(6);
                statement.bindNull(7);
                statement.bindNull(8);
                statement.bindNull(9);
            }
        };
        this.updateAdapter = new StatementAdapter() {
            @Override // storage.StatementAdapter
            public final String createQuery() {
                // There are ten placeholders: nine SET values in insert order, then the WHERE id.
                // Both ids are bound from the same entity id, so the key is matched and rewritten
                // to itself; for example, id 4 updates row 4 only.
                return "UPDATE OR ABORT `Conversion` SET `id` = ?,`aeo` = ?,`ltv` = ?,`fbPurchaseSwitch` = ?,`fbAdImpressionSwitch` = ?,`vovoSwitch` = ?,`vobaseThreshold` = ?,`vostepThreshold` = ?,`volastThreshold` = ? WHERE `id` = ?";
            }

            @Override // storage.StatementAdapter
            public final void bind(Statement statement, Object obj) {
                ConversionEntity conversionEntity = (ConversionEntity) obj;
                statement.bindLong(1, conversionEntity.id);
                DoubleListCodec doubleListCodec = ConversionDao.this.converters;
                statement.bindText(2, DoubleListCodec.joinDoubles(conversionEntity.aeo));
                statement.bindText(3, DoubleListCodec.joinDoubles(conversionEntity.ltv));
                statement.bindLong(4, conversionEntity.fbPurchaseSwitch);
                statement.bindLong(5, conversionEntity.fbAdImpressionSwitch);
                // Null handling matches the insert adapter, but uses if/else instead of an early
                // return so that parameter 10 is still bound in both cases.
                Sample sample = conversionEntity.sample;
                if (sample != null) {
                    statement.bindLong(6, sample.count);
                    statement.bindDouble(7, sample.mean);
                    statement.bindDouble(8, sample.variance);
                    statement.bindDouble(9, sample.total);
                } else {
                    statement.bindNull(6);
                    statement.bindNull(7);
                    statement.bindNull(8);
                    statement.bindNull(9);
                }
                // Parameter 10 fills the WHERE clause. Left unbound it would be NULL, and the
                // update would match no row.
                statement.bindLong(10, conversionEntity.id);
            }
        };
    }
    @Override // ad.bidding.store.ListenerRegistry
    public final ConversionEntity getState() {
        DispatchLambda lambda = new DispatchLambda(this, 3);
        // A null result passes the cast unchanged and is returned as null.
        return (ConversionEntity) SchemaHelper.perform(this.database, true, false, lambda);
    }
    @Override // ad.bidding.store.ListenerRegistry
    public final void removeListener(ConversionEntity conversionEntity) {
        DispatchFunction dispatchFunction = new DispatchFunction(3, this, conversionEntity);
        SchemaHelper.perform(this.database, false, true, dispatchFunction);
    }
    @Override // ad.bidding.store.ListenerRegistry
    public final void reset() {
        LanguageSaveAction saveAction = new LanguageSaveAction(2);
        // Unlike the other operations, this task is built from a number alone, without this DAO or
        // an entity.
        SchemaHelper.perform(this.database, false, true, saveAction);
    }
    @Override // ad.bidding.store.ListenerRegistry
    public final void addListener(ConversionEntity conversionEntity) {
        MultiCaseAction action = new MultiCaseAction(5, this, conversionEntity);
        SchemaHelper.perform(this.database, false, true, action);
    }
}
