/*
 * Inserts a SizedEntry as a CustomWinBiddingData row, binding its four fields in column order.
 */
package ad.bidding.store;

import app.analytics3.SizedEntry;
import persistence.EntityAdapter;
import sqlite.Statement;

public final class CustomWinBiddingInsertAdapter extends EntityAdapter {
    @Override
    public final String createQuery() {
        // nullif stores a uid of 0 as NULL rather than as key 0, and OR ABORT makes a conflicting
        // row fail the insert.
        return "INSERT OR ABORT INTO `CustomWinBiddingData` (`uid`,`winBidImpId`,`bidAction`,`updateTime`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(Statement statement, Object obj) {
        SizedEntry entity = (SizedEntry) obj;
        statement.bindLong(1, entity.uid);
        statement.bindText(2, entity.winBidImpId);
        statement.bindLong(3, entity.bidAction);
        statement.bindLong(4, entity.updateTime);
    }
}
