/*
 * Declares the record store: replace or add a batch, count all rows, fetch rows for a scene, and
 * delete all.
 */
package ad.bidding.store;

import app.core2.FontCacheKey;
import java.util.ArrayList;
import java.util.List;

public interface SmartAdDao {
    void deleteAll();

    long count();

    void insert(ArrayList list);

    List<FontCacheKey> queryByScene(String scene);

    /** Stores placements (the name RemoteConfigParser gives {@link #insert}). */
    default void insertAdConfigs(ArrayList list) {
        insert(list);
    }

    /** Deletes every placement (the name RemoteConfigParser gives {@link #deleteAll}). */
    default void deleteAllAdConfigs() {
        deleteAll();
    }
}
