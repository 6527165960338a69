/*
 * Supplies the SQL and binding for inserting one MeasuredEntry into CmsLevel.
 */
package ad.bidding.store;

import app.analytics3.MeasuredEntry;
import sqlite.Statement;
import storage.StatementAdapter;

public final class CmsLevelInsertAdapter extends StatementAdapter {
    @Override // storage.StatementAdapter
    public final String createQuery() {
        // A uid of 0 is bound through nullif as NULL; any other uid is stored unchanged.
        return "INSERT OR ABORT INTO `CmsLevel` (`uid`,`name`,`eventName`,`value`) VALUES (nullif(?, 0),?,?,?)";
    }
    @Override // storage.StatementAdapter
    public final void bind(Statement statement, Object obj) {
        MeasuredEntry measuredEntry = (MeasuredEntry) obj;
        statement.bindLong(1, measuredEntry.uid);
        statement.bindText(2, measuredEntry.name);
        statement.bindText(3, measuredEntry.eventName);
        // value is bound as a double, unlike the text and long columns before it.
        statement.bindDouble(4, measuredEntry.value);
    }
}
