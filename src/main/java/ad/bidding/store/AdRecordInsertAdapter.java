/*
 * Supplies the SQL and the parameter binding for inserting one FileEntry as an AdRecordData row.
 */
package ad.bidding.store;

import app.core2.FileEntry;
import sqlite.Statement;
import storage.StatementAdapter;

public final class AdRecordInsertAdapter extends StatementAdapter {
    @Override // storage.StatementAdapter
    public final String createQuery() {
        // nullif stores an id of 0 as NULL and passes any other id through, so 0 becomes NULL and
        // 7 stays 7. OR ABORT stops the statement on a constraint conflict.
        return "INSERT OR ABORT INTO `AdRecordData` (`uid`,`adId`,`adSource`,`action`,`time`,`model`,`isCb`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }
    @Override // storage.StatementAdapter
    public final void bind(Statement statement, Object obj) {
        FileEntry fileEntry = (FileEntry) obj;
        // Indexes 1 to 7 follow the column list by position, from path into adId through to flags
        // into isCb.
        statement.bindLong(1, fileEntry.id);
        statement.bindText(2, fileEntry.path);
        statement.bindText(3, fileEntry.folder);
        statement.bindLong(4, fileEntry.type);
        statement.bindLong(5, fileEntry.size);
        statement.bindText(6, fileEntry.extension);
        statement.bindLong(7, fileEntry.flags);
    }
}
