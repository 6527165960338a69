/*
 * Get, delete and insert operations for a StorageLocations value.
 */
package ad.bidding.store;

import app.core2.StorageLocations;

public interface ConfigDao {
    StorageLocations get();

    void delete(StorageLocations storageLocations);

    void insert(StorageLocations storageLocations);
}
