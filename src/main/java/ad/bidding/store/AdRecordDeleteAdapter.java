/*
 * Supplies the SQL and binding that delete the AdRecordData row whose uid equals a FileEntry's id;
 * all other fields are ignored.
 */
package ad.bidding.store;

import app.core2.FileEntry;
import sqlite.Statement;
import storage.StatementAdapter;

public final class AdRecordDeleteAdapter extends StatementAdapter {
    @Override // storage.StatementAdapter
    public final String createQuery() {
        return "DELETE FROM `AdRecordData` WHERE `uid` = ?";
    }
    @Override // storage.StatementAdapter
    public final void bind(Statement statement, Object obj) {
        statement.bindLong(1, ((FileEntry) obj).id);
    }
}
