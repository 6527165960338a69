/*
 * Writes a StorageLocations as one AdRuleData row, flattening its nested objects into columns. The
 * order is uid and cdStartTime first, then four Insets groups (adSwitch, adGoogleSwitch,
 * adMetaSwitch, adOtherSwitch) of six switch values each, then the three Size3 frequency values.
 * Each column name joins the field name to its member name, so adGoogleSwitch.lorlaTecSwitch lands
 * in adGoogleSwitchcBiddingSwitch.
 */
package ad.bidding.store;

import app.core2.Insets;
import app.core2.Size3;
import app.core2.StorageLocations;
import persistence.EntityAdapter;
import sqlite.Statement;

public final class AdRuleInsertAdapter extends EntityAdapter {
    @Override
    public final String createQuery() {
        // With OR REPLACE, a row that clashes on a unique key such as uid is replaced instead of
        // making the insert fail. The 29 placeholders must stay in step with the column list and
        // the bind indices, so adding a column means extending all three.
        return "INSERT OR REPLACE INTO `AdRuleData` (`uid`,`cdStartTime`,`adSwitchappOpenAdSwitch`,`adSwitchcBiddingSwitch`,`adSwitchcBiddingApiSwitch`,`adSwitchcBiddingNativeSwitch`,`adSwitchcBiddingBannerSwitch`,`adSwitchcBiddingEstimateSwitch`,`adGoogleSwitchappOpenAdSwitch`,`adGoogleSwitchcBiddingSwitch`,`adGoogleSwitchcBiddingApiSwitch`,`adGoogleSwitchcBiddingNativeSwitch`,`adGoogleSwitchcBiddingBannerSwitch`,`adGoogleSwitchcBiddingEstimateSwitch`,`adMetaSwitchappOpenAdSwitch`,`adMetaSwitchcBiddingSwitch`,`adMetaSwitchcBiddingApiSwitch`,`adMetaSwitchcBiddingNativeSwitch`,`adMetaSwitchcBiddingBannerSwitch`,`adMetaSwitchcBiddingEstimateSwitch`,`adOtherSwitchappOpenAdSwitch`,`adOtherSwitchcBiddingSwitch`,`adOtherSwitchcBiddingApiSwitch`,`adOtherSwitchcBiddingNativeSwitch`,`adOtherSwitchcBiddingBannerSwitch`,`adOtherSwitchcBiddingEstimateSwitch`,`frequencycd`,`frequencynumber`,`frequencyinterval`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(Statement statement, Object obj) {
        StorageLocations entity = (StorageLocations) obj;
        statement.bindLong(1, entity.uid);
        statement.bindLong(2, entity.cdStartTime);
        // Each group takes six consecutive indices starting at 3 + 6 × its position: adSwitch 3–8,
        // adGoogleSwitch 9–14, adMetaSwitch 15–20 and adOtherSwitch 21–26. A null group object
        // throws NullPointerException on field access.
        Insets insets = entity.adSwitch;
        statement.bindLong(3, insets.appOpenAdSwitch);
        statement.bindLong(4, insets.lorlaTecSwitch);
        statement.bindLong(5, insets.lorlaTecApiSwitch);
        statement.bindLong(6, insets.lorlaTecNativeSwitch);
        statement.bindLong(7, insets.lorlaTecBannerSwitch);
        statement.bindLong(8, insets.lorlaTecEstimateSwitch);
        Insets insets2 = entity.adGoogleSwitch;
        statement.bindLong(9, insets2.appOpenAdSwitch);
        statement.bindLong(10, insets2.lorlaTecSwitch);
        statement.bindLong(11, insets2.lorlaTecApiSwitch);
        statement.bindLong(12, insets2.lorlaTecNativeSwitch);
        statement.bindLong(13, insets2.lorlaTecBannerSwitch);
        statement.bindLong(14, insets2.lorlaTecEstimateSwitch);
        Insets insets3 = entity.adMetaSwitch;
        statement.bindLong(15, insets3.appOpenAdSwitch);
        statement.bindLong(16, insets3.lorlaTecSwitch);
        statement.bindLong(17, insets3.lorlaTecApiSwitch);
        statement.bindLong(18, insets3.lorlaTecNativeSwitch);
        statement.bindLong(19, insets3.lorlaTecBannerSwitch);
        statement.bindLong(20, insets3.lorlaTecEstimateSwitch);
        Insets insets4 = entity.adOtherSwitch;
        statement.bindLong(21, insets4.appOpenAdSwitch);
        statement.bindLong(22, insets4.lorlaTecSwitch);
        statement.bindLong(23, insets4.lorlaTecApiSwitch);
        statement.bindLong(24, insets4.lorlaTecNativeSwitch);
        statement.bindLong(25, insets4.lorlaTecBannerSwitch);
        statement.bindLong(26, insets4.lorlaTecEstimateSwitch);
        // Frequency fills the last three indices, 27–29, right after the fourth group ends at 26.
        Size3 size3 = entity.frequency;
        statement.bindLong(27, size3.cd);
        statement.bindLong(28, size3.number);
        statement.bindLong(29, size3.interval);
    }
}
