/*
 * Inserts a RevisionKey as a LorlaTecRule row.
 */
package ad.bidding.store;

import app.core2.RevisionKey;
import persistence.EntityAdapter;
import sqlite.Statement;

public final class BiddingRuleInsertAdapter extends EntityAdapter {
    @Override
    public final String createQuery() {
        // Unlike the other inserts, uid has no nullif, so a uid of 0 is written as a real key, and
        // a constraint conflict aborts the insert.
        return "INSERT OR ABORT INTO `LorlaTecRule` (`uid`,`taskInterval`,`initInterval`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(Statement statement, Object obj) {
        RevisionKey entity = (RevisionKey) obj;
        statement.bindLong(1, entity.uid);
        statement.bindLong(2, entity.taskInterval);
        statement.bindLong(3, entity.initInterval);
    }
}
