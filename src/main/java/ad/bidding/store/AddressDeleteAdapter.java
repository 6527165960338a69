/*
 * Deletes the address row whose uid equals the record's timestamp.
 */
package ad.bidding.store;

import app.core2.MediaRecord;
import database.SqlStatement;

public final class AddressDeleteAdapter extends persistence.StatementAdapter<MediaRecord> {
    @Override
    public final String createQuery() {
        return "DELETE FROM `AddressData` WHERE `uid` = ?";
    }

    @Override
    public final void bind(SqlStatement statement, MediaRecord addressData) {
        statement.bindLong(1, addressData.uid);
    }
}
