/*
 * Queues a later call on one handler: L 0 calls GcRDs, and any other value calls ylgpq7LWQ1pi8m.
 */
package com.adjust.sdk;

public final class QSRlMAQDb_2 implements Runnable {
    public final int L;
    public final ActivityHandler iO7YrbIOSe3B;

    /**
     * The handler comes first and the selector last in the constructor.
     */
    public QSRlMAQDb_2(ActivityHandler activityHandler, int i) {
        this.L = i;
        this.iO7YrbIOSe3B = activityHandler;
    }

    @Override
    public final void run() {
        switch (this.L) {
            case 0:
                ActivityHandler.GcRDs(this.iO7YrbIOSe3B);
                return;
            default:
                ActivityHandler.ylgpq7LWQ1pi8m(this.iO7YrbIOSe3B);
                return;
        }
    }
}
