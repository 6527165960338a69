/*
 * Builds the update for an address row, rewriting all twelve columns of the row found by uid.
 */
package ad.bidding.store;

import app.core2.MediaRecord;
import database.SqlStatement;

public final class AddressUpdateAdapter extends persistence.StatementAdapter<MediaRecord> {
    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `AddressData` SET `uid` = ?,`urlLog` = ?,`urlAttribution` = ?,`urlPrivacy` = ?,`urlTerms` = ?,`urlFeedback` = ?,`urlConfig` = ?,`urlFcm` = ?,`urlCustomBidding` = ?,`urlDisplayAd` = ?,`urlWinAd` = ?,`urlCloudConfig` = ? WHERE `uid` = ?";
    }

    @Override
    public final void bind(SqlStatement statement, MediaRecord addressData) {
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
        // Position 13 is the WHERE key and reuses timestamp, the same value written to uid at
        // position 1, so the matched row keeps its uid. For example, timestamp 5 updates the row
        // whose uid is 5.
        statement.bindLong(13, addressData.uid);
    }
}
