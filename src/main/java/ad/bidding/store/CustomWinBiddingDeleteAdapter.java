/*
 * Deletes the CustomWinBiddingData row whose uid matches the given SizedEntry; only uid is read,
 * and if no row matches, the table is left unchanged.
 */
package ad.bidding.store;

import app.analytics3.SizedEntry;
import persistence.EntityAdapter;
import sqlite.Statement;

public final class CustomWinBiddingDeleteAdapter extends EntityAdapter {
    @Override
    public final String createQuery() {
        return "DELETE FROM `CustomWinBiddingData` WHERE `uid` = ?";
    }

    @Override
    public final void bind(Statement statement, Object obj) {
        statement.bindLong(1, ((SizedEntry) obj).uid);
    }
}
