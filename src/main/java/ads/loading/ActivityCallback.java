/*
 * Adapts a JunkCleanFragment to a one-argument Kotlin function so the fragment can react to values
 * passed to it, with mode choosing the reaction. In mode 0 the argument is a completion flag: when
 * it is true, the view model's busy flag is cleared and the host activity is closed. Every other
 * mode ignores the argument's value and refreshes the fragment's size text.
 */
package ads.loading;

import android.app.Activity;

import kotlin.reflect.KProperty;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityCallback implements Function1 {

    // Selects which observer this callback serves.
    public final int mode;
    public final JunkCleanFragment junkCleanFragment;

    public ActivityCallback(final JunkCleanFragment junkCleanFragment, final int mode) {
        this.mode = mode;
        this.junkCleanFragment = junkCleanFragment;
    }

    @Override
    public final Object invoke(final Object path) {
        final JunkCleanFragment junkCleanFragment = this.junkCleanFragment;
        switch (this.mode) {
            // Any mode other than 0 lands here, so the callback reacts to a call the same way
            // whatever value it receives.
            default: {
                final String text = (String)path;
                final KProperty<Object>[] properties = JunkCleanFragment.delegatedProperties;
                junkCleanFragment.updateSizeText();
                return Unit.INSTANCE;
            }
            case 0: {
                final Boolean finished = (Boolean)path;
                final KProperty<Object>[] properties = JunkCleanFragment.delegatedProperties;
                // Unboxing means a null argument in mode 0 throws NullPointerException, while
                // false does nothing at all.
                if (finished) {
                    junkCleanFragment.getViewModel().busyState.setValue(Boolean.FALSE);
                    // getActivity returns null once the fragment is detached, and in that case
                    // only the busy flag is cleared.
                    final Activity activity = junkCleanFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
