/*
 * Declares set, get and clear for a held LayoutSpec.
 */
package ad.bidding.store;

import app.analytics3.LayoutSpec;

public interface PendingBlackEventHolder {

    void set(LayoutSpec spec);

    LayoutSpec get();

    void clear();
}
