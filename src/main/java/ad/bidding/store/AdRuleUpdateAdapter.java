/*
 * Rewrites an existing AdRuleData row from a StorageLocations, binding the same 29 values in the
 * same order as the insert adapter and then uid once more for the WHERE clause. The two adapters
 * share one column layout, so a change to one must be mirrored in the other.
 */
package ad.bidding.store;

import app.core2.Insets;
import app.core2.Size3;
import app.core2.StorageLocations;
import persistence.EntityAdapter;
import sqlite.Statement;

public final class AdRuleUpdateAdapter extends EntityAdapter {
    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement, while a uid with no matching
        // row updates nothing and raises no error. SET repeats uid, so the key is rewritten to the
        // same value.
        return "UPDATE OR ABORT `AdRuleData` SET `uid` = ?,`cdStartTime` = ?,`adSwitchappOpenAdSwitch` = ?,`adSwitchcBiddingSwitch` = ?,`adSwitchcBiddingApiSwitch` = ?,`adSwitchcBiddingNativeSwitch` = ?,`adSwitchcBiddingBannerSwitch` = ?,`adSwitchcBiddingEstimateSwitch` = ?,`adGoogleSwitchappOpenAdSwitch` = ?,`adGoogleSwitchcBiddingSwitch` = ?,`adGoogleSwitchcBiddingApiSwitch` = ?,`adGoogleSwitchcBiddingNativeSwitch` = ?,`adGoogleSwitchcBiddingBannerSwitch` = ?,`adGoogleSwitchcBiddingEstimateSwitch` = ?,`adMetaSwitchappOpenAdSwitch` = ?,`adMetaSwitchcBiddingSwitch` = ?,`adMetaSwitchcBiddingApiSwitch` = ?,`adMetaSwitchcBiddingNativeSwitch` = ?,`adMetaSwitchcBiddingBannerSwitch` = ?,`adMetaSwitchcBiddingEstimateSwitch` = ?,`adOtherSwitchappOpenAdSwitch` = ?,`adOtherSwitchcBiddingSwitch` = ?,`adOtherSwitchcBiddingApiSwitch` = ?,`adOtherSwitchcBiddingNativeSwitch` = ?,`adOtherSwitchcBiddingBannerSwitch` = ?,`adOtherSwitchcBiddingEstimateSwitch` = ?,`frequencycd` = ?,`frequencynumber` = ?,`frequencyinterval` = ? WHERE `uid` = ?";
    }

    @Override
    public final void bind(Statement statement, Object obj) {
        StorageLocations entity = (StorageLocations) obj;
        statement.bindLong(1, entity.uid);
        statement.bindLong(2, entity.cdStartTime);
        // Indices 3–26 hold four groups of six switch values, in the order adSwitch,
        // adGoogleSwitch, adMetaSwitch, adOtherSwitch, and a null group throws
        // NullPointerException.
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
        Size3 size3 = entity.frequency;
        // Frequency takes indices 27–29, so the WHERE key lands at 30.
        statement.bindLong(27, size3.cd);
        statement.bindLong(28, size3.number);
        statement.bindLong(29, size3.interval);
        // The 30th placeholder is the WHERE key. Because it is the same uid bound at 1, an entity
        // with uid 7 runs SET uid = 7 ... WHERE uid = 7, so a row's key cannot be changed through
        // this adapter.
        statement.bindLong(30, entity.uid);
    }
}
