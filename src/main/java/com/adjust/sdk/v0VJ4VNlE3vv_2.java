/*
 * A queued action that passes its fixed flag and the given handler to AdjustInstance.L when run.
 */
package com.adjust.sdk;

public final class v0VJ4VNlE3vv_2 implements IRunActivityHandler {
    public final boolean L;

    public v0VJ4VNlE3vv_2(final boolean flag) {
        this.L = flag;
    }

    @Override
    public final void run(ActivityHandler actionHandler) {
        AdjustInstance.L(actionHandler, this.L);
    }
}
