/*
 * Queues a later call on one handler: L 0 calls LdSte23cUyIKH, and any other value calls
 * qoemI5uuHvKnquN4s.
 */
package com.adjust.sdk;

public final class L_2 implements Runnable {
    public final int L;
    public final ActivityHandler iO7YrbIOSe3B;

    /**
     * Takes no flag; the handler is the only payload.
     */
    public L_2(ActivityHandler activityHandler, int i) {
        this.L = i;
        this.iO7YrbIOSe3B = activityHandler;
    }

    @Override
    public final void run() {
        switch (this.L) {
            case 0:
                ActivityHandler.LdSte23cUyIKH(this.iO7YrbIOSe3B);
                return;
            default:
                ActivityHandler.qoemI5uuHvKnquN4s(this.iO7YrbIOSe3B);
                return;
        }
    }
}
