/*
 * Wraps two fragment actions as a no-argument callback, chosen by kind. Kind 0 runs an
 * ActivityFinishAction through the fragment's ensureAccessThen. Any other kind leaves the screen.
 * Both branches do nothing once the fragment is no longer added.
 */
package app.braleria.ui;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.recovery.support.ActivityFinishAction;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.reflect.KProperty;

public final class ScanFinishCallback implements Function0 {
    public final int kind;
    public final ResultsFragment fragment;

    public ScanFinishCallback(ResultsFragment fragment, int n) {
        this.kind = n;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ResultsFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                if (fragment.isAdded()) {
                    fragment.ensureAccessThen(new ActivityFinishAction(fragment, 2));
                }
                return Unit.INSTANCE;
            default:
                // When popBackStack returns false there was nothing to pop, so the host activity
                // is finished instead.
                if (fragment.isAdded() && !NavHostFragment.findNavController(fragment).popBackStack()) {
                    Activity activity = fragment.getActivity();
                    // getActivity can return null for a detached fragment.
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
