/*
 * Adapts an IRunActivityHandler call into ActivityHandler.BtKZS05yjoVSJ on the supplied handler.
 */
package com.adjust.sdk;

public final class Hi_2 implements IRunActivityHandler {
    @Override
    public final void run(ActivityHandler actionHandler) {
        ActivityHandler.BtKZS05yjoVSJ(actionHandler);
    }
}
