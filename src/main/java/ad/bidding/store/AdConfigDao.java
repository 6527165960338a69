/*
 * Declares the operations on ad configuration records: clearing and deleting, reading all or the
 * latest, looking up by ad id and scene, saving, and batch inserts and updates.
 */
package ad.bidding.store;

import app.analytics3.SizedEntry;
import app.core2.FontCacheSpec;
import app.core2.RevisionKey;
import java.util.ArrayList;
import java.util.List;

public interface AdConfigDao {
    void clearAll();

    List getAll();

    /**
     * Looks up a single record matching both the ad id and the scene.
     */
    FontCacheSpec findByKey(String adId, String scene);

    RevisionKey getLatest();

    void insertAll(ArrayList list);

    void deleteAll();

    void save(SizedEntry adConfig);

    void updateAll(ArrayList list);

    void update(RevisionKey requestLog);

    List<FontCacheSpec> queryByScene(String scene);

    /** Stores the custom bidding rule (the name RemoteConfigParser gives {@link #update}). */
    default void insertTaskConfig(RevisionKey taskConfig) {
        update(taskConfig);
    }

    /** Deletes the custom bidding rule (the name RemoteConfigParser gives {@link #clearAll}). */
    default void deleteTaskConfig() {
        clearAll();
    }

    /** Stores custom bidding rows (the name RemoteConfigParser gives {@link #insertAll}). */
    default void insertBiddingAds(ArrayList list) {
        insertAll(list);
    }

    /** Deletes every custom bidding row (the name RemoteConfigParser gives {@link #deleteAll}). */
    default void deleteAllBiddingAds() {
        deleteAll();
    }
}
