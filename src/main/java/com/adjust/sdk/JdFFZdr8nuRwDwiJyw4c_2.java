/*
 * Runs one of two ActivityHandler statics on the stored handler: L 0 calls L, and any other value
 * calls BPFMZ3UH4.
 */
package com.adjust.sdk;

public final class JdFFZdr8nuRwDwiJyw4c_2 implements Runnable {
    public final int L;
    public final ActivityHandler iO7YrbIOSe3B;

    /**
     * The constructor takes the handler before the selector.
     */
    public JdFFZdr8nuRwDwiJyw4c_2(ActivityHandler activityHandler, int i) {
        this.L = i;
        this.iO7YrbIOSe3B = activityHandler;
    }

    @Override
    public final void run() {
        switch (this.L) {
            case 0:
                ActivityHandler.L(this.iO7YrbIOSe3B);
                return;
            default:
                ActivityHandler.BPFMZ3UH4(this.iO7YrbIOSe3B);
                return;
        }
    }
}
