/*
 * Declares set, get and clear for a held MediaRecord.
 */
package ad.bidding.store;

import app.core2.MediaRecord;

public interface PendingRecordHolder {
    void set(MediaRecord media);

    MediaRecord get();

    void clear();
}
