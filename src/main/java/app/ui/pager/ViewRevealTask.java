/*
 * Runnable that acts on its target according to mode: mode 0 clears a HandlerContinuation's ready
 * flag and then drains it, and any other mode sets cfbsio and v0VJ4VNlE3vv to visibility 0, but
 * only when both cfbsio and rcoi3TymJ report visibility 8.
 */
package app.ui.pager;

import com.tp.adx.sdk.ui.InnerActivity;

public final class ViewRevealTask implements Runnable {
    public final int mode;
    public final Object target;

    public ViewRevealTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Mode 0 works on a HandlerContinuation, any other mode on an InnerActivity
        switch (mode) {
            case 0: {
                HandlerContinuation h = (HandlerContinuation) target;
                // ready is cleared before drain is called, so drain already sees it false.
                h.ready = false;
                h.drain();
                return;
            }
            default: {
                InnerActivity b = (InnerActivity) target;
                if (b.cfbsio.getVisibility() == 8 && b.rcoi3TymJ.getVisibility() == 8) {
                    b.cfbsio.setVisibility(0);
                    b.v0VJ4VNlE3vv.setVisibility(0);
                }
                return;
            }
        }
    }
}
