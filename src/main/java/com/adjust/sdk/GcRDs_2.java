/*
 * Decides per call whether work runs now or waits; both entry points share Hi and the handler.
 */
package com.adjust.sdk;

import java.util.ArrayList;

import stringutil.StringFormatter;

/**
 * Gates actions around the first session delay. While {@link #Hi} equals 3 the first session
 * delay is running and actions are queued; otherwise they run at once.
 */
public final class GcRDs_2 {

    /**
     * The handler passed to queued IRunActivityHandler actions; its AdjustConfig also supplies the
     * logger and the pre-launch list.
     */
    public final ActivityHandler L;

    public final ArrayList<Runnable> AWoM;


    /**
     * Starts at 0 from the constructor, so both entry points run work immediately until another
     * caller sets it to 3.
     */
    public int Hi;

    public GcRDs_2(final ActivityHandler handler) {
        this.L = handler;
        this.AWoM = new ArrayList<Runnable>();
        this.Hi = 0;
    }

    /**
     * Runs the action immediately, or adds it to the pre-launch actions if the first session
     * delay is running.
     *
     * @param actionName human-readable name used in log messages
     * @param action     the action to run
     */
    public final void AWoM(final String actionName,
                           final IRunActivityHandler action) {
        // Any value other than 3 runs the action synchronously on the caller's thread; for
        // example, with Hi at 0, action.run(L) happens before this method returns.
        if (this.Hi != 3) {
            action.run(this.L);
            return;
        }

        this.L.getAdjustConfig().getLogger().debug(
                StringFormatter.concat("Enqueuing \"", actionName, "\" action to be executed after first session delay ends")
        );

        // The action goes on the config's pre-launch list, not on AWoM, so the two entry points
        // keep separate queues.
        this.L.getAdjustConfig().preLaunchActions.preLaunchActionsArray.add(action);
    }

    /**
     * Runs the body immediately, or queues it if the first session delay is running.
     *
     * @param body       the runnable to run
     * @param actionName human-readable name used in log messages
     */
    public final void L(final Runnable body,
                        final String actionName
    ) {

        if (this.Hi != 3) {
            body.run();
            return;
        }

        this.L.getAdjustConfig().getLogger().debug(
                StringFormatter.concat("Enqueuing \"", actionName, "\" action to be executed after first session delay ends")
        );

        // Bodies are appended in call order to this object's own list.
        this.AWoM.add(body);
    }

}
