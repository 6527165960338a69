/*
 * A queued action that calls ActivityHandler.JqtE with the supplied handler and the flag fixed at
 * construction.
 */
package com.adjust.sdk;

public final class vZlouKt_2 implements IRunActivityHandler {
    public final boolean L;

    public vZlouKt_2(final boolean flag) {
        this.L = flag;
    }

    @Override
    public final void run(final ActivityHandler activityHandler) {
        ActivityHandler.JqtE(activityHandler, this.L);
    }
}
