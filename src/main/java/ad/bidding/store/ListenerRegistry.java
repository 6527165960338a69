/*
 * Contract for adding, reading, removing and resetting AttestationCallback listener state.
 */
package ad.bidding.store;

import metrics.AttestationCallback;

public interface ListenerRegistry {
    void addListener(AttestationCallback callback);

    AttestationCallback getState();

    void removeListener(AttestationCallback callback);

    void reset();
}
