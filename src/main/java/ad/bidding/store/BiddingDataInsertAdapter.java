/*
 * Inserts a FontCacheSpec as a LorlaTecData row, binding its six fields to placeholders 1 through
 * 6 in column order.
 */
package ad.bidding.store;

import app.core2.FontCacheSpec;
import persistence.EntityAdapter;
import sqlite.Statement;

public final class BiddingDataInsertAdapter extends EntityAdapter {
    @Override
    public final String createQuery() {
        // nullif turns a uid of 0 into NULL, and OR ABORT makes a constraint conflict fail the
        // whole statement.
        return "INSERT OR ABORT INTO `LorlaTecData` (`uid`,`adSource`,`num`,`adId`,`model`,`validTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public final void bind(Statement statement, Object obj) {
        FontCacheSpec entity = (FontCacheSpec) obj;
        statement.bindLong(1, entity.uid);
        statement.bindText(2, entity.adSource);
        statement.bindLong(3, entity.num);
        statement.bindText(4, entity.adId);
        statement.bindText(5, entity.model);
        statement.bindLong(6, entity.validTime);
    }
}
