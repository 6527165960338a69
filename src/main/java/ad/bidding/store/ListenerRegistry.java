/*
 * Contract for adding, reading, removing and resetting AttestationCallback listener state.
 */
package ad.bidding.store;

import metrics.ConversionEntity;
import metrics.SampleRecord;

public interface ListenerRegistry extends ConversionConfigDao {
    void addListener(ConversionEntity callback);

    ConversionEntity getState();

    void removeListener(ConversionEntity callback);

    void reset();

    /** Deletes the conversion settings (RemoteConfigParser's name for {@link #reset}). */
    @Override
    default void deleteAllConversionConfigs() {
        reset();
    }

    /** Stores the conversion settings (RemoteConfigParser's name for {@link #addListener}). */
    @Override
    default void insertConversionConfig(SampleRecord record) {
        addListener(record);
    }

    /** The stored conversion settings, or null (RemoteConfigParser's name for {@link #getState}). */
    @Override
    default SampleRecord getConversionConfig() {
        ConversionEntity entity = getState();
        return entity instanceof SampleRecord ? (SampleRecord) entity : null;
    }
}
