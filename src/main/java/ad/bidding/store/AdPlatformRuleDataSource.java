/*
 * Declares inserting a list of rules, finding one rule by type and source, and deleting rules.
 */
package ad.bidding.store;

import app.core2.MetricsRecord;

import java.util.ArrayList;

public interface AdPlatformRuleDataSource {
    void insertAdPlatformRules(ArrayList keepList);

    MetricsRecord findAdPlatformRule(int type, String source);

    void deleteAdPlatformRules();

    /** RemoteConfigParser's name for {@link #insertAdPlatformRules}. */
    default void insertAdRequests(ArrayList keepList) {
        insertAdPlatformRules(keepList);
    }

    /** RemoteConfigParser's name for {@link #deleteAdPlatformRules}. */
    default void deleteAllAdRequests() {
        deleteAdPlatformRules();
    }
}
