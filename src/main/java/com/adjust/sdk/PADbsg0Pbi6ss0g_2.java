/*
 * Forwards an IRunActivityHandler call to ActivityHandler.kOJ with the given handler.
 */
package com.adjust.sdk;

public final class PADbsg0Pbi6ss0g_2 implements IRunActivityHandler {
    @Override
    public final void run(final ActivityHandler actionHandler) {
        ActivityHandler.kOJ(actionHandler);
    }
}
