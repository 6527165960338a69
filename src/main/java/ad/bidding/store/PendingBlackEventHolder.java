/*
 * Declares set, get and clear for a held LayoutSpec.
 */
package ad.bidding.store;

import app.analytics3.LayoutSpec;
import records.AliveStateRecord;

public interface PendingBlackEventHolder extends AliveConfigDao {

    void set(LayoutSpec spec);

    LayoutSpec get();

    void clear();

    /** Deletes the keep-alive settings (RemoteConfigParser's name for {@link #clear}). */
    @Override
    default void clearAliveConfig() {
        clear();
    }

    /** Stores the keep-alive settings (RemoteConfigParser's record, as the CmsConfig row). */
    @Override
    default void saveAliveConfig(AliveStateRecord record) {
        set(new LayoutSpec(record.aliveInterval, record.aliveDeviation, (long) record.uid));
    }
}
