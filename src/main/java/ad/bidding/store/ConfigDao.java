/*
 * Get, delete and insert operations for a StorageLocations value.
 */
package ad.bidding.store;

import app.core2.StorageLocations;

public interface ConfigDao {
    StorageLocations get();

    void delete(StorageLocations storageLocations);

    void insert(StorageLocations storageLocations);

    /** The ad rule (RemoteConfigParser's name for {@link #get}). */
    default StorageLocations getRemoteConfig() {
        return get();
    }

    /** Stores the ad rule, replacing the one with its uid (RemoteConfigParser's name for {@link #insert}). */
    default void saveRemoteConfig(StorageLocations storageLocations) {
        insert(storageLocations);
    }
}
