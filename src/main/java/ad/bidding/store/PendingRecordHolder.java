/*
 * Declares set, get and clear for a held MediaRecord.
 */
package ad.bidding.store;

import app.core2.MediaRecord;

public interface PendingRecordHolder {
    void set(MediaRecord media);

    MediaRecord get();

    void clear();

    /** RemoteConfigParser's name for {@link #set}. */
    default void setData(MediaRecord media) {
        set(media);
    }

    /** RemoteConfigParser's name for {@link #clear}. */
    default void clearData() {
        clear();
    }
}
