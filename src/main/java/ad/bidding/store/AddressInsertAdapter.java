/*
 * Builds the insert for the address table and binds a record's twelve fields in column order.
 */
package ad.bidding.store;

import app.core2.MediaRecord;
import database.SqlStatement;

public final class AddressInsertAdapter extends persistence.StatementAdapter<MediaRecord> {
    @Override
    public final String createQuery() {
        // Unlike the other inserts here, uid has no nullif, so the caller's value becomes the uid
        // exactly, including 0.
        return "INSERT OR ABORT INTO `AddressData` (`uid`,`urlLog`,`urlAttribution`,`urlPrivacy`,`urlTerms`,`urlFeedback`,`urlConfig`,`urlFcm`,`urlCustomBidding`,`urlDisplayAd`,`urlWinAd`,`urlCloudConfig`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SqlStatement statement, MediaRecord addressData) {
        // Positions 1 to 12 follow the column list. Every string field goes through bindString
        // with no null branch.
        statement.bindLong(1, addressData.uid);
        statement.bindString(2, addressData.urlLog);
        statement.bindString(3, addressData.urlAttribution);
        statement.bindString(4, addressData.urlPrivacy);
        statement.bindString(5, addressData.urlTerms);
        statement.bindString(6, addressData.urlFeedback);
        statement.bindString(7, addressData.urlConfig);
        statement.bindString(8, addressData.urlFcm);
        statement.bindString(9, addressData.urlCustomBidding);
        statement.bindString(10, addressData.urlDisplayAd);
        statement.bindString(11, addressData.urlWinAd);
        statement.bindString(12, addressData.urlCloudConfig);
    }
}
