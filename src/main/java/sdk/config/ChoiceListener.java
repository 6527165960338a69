package sdk.config;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sdk.PreparedDialog;

/**
 * A loaded full-screen ad, as the ad facade hands it to a screen. The screen asks whether it is
 * still ready and shows it with a {@link DismissCallback}: onShow when it covers the screen,
 * onTrack when it could not be shown, onDismiss when it is closed.
 * Java, so that Kotlin callers may read {@code isReady} as a property and still override it.
 */
public interface ChoiceListener extends PreparedDialog {

    boolean isReady();

    boolean isFullscreen();

    @Override
    void show(Activity activity, DismissCallback<ChoiceListener> listener);

    /** Ready to be shown (the callers' other names for {@link #isReady()}). */
    default boolean isAvailable() {
        return isReady();
    }

    default boolean isLoaded() {
        return isReady();
    }

    default boolean isActive() {
        return isReady();
    }

    default boolean canShow() {
        return isReady();
    }

    /** Shows the ad, then runs {@code then} once: when the ad closes or cannot be shown. */
    default void attest(Activity activity, Function0<Unit> then) {
        boolean[] done = new boolean[1];
        show(activity, new DismissCallback<ChoiceListener>() {
            @Override
            public void onTrack(ChoiceListener ad, String type, String key) {
                finish();
            }

            @Override
            public void onDismiss() {
                finish();
            }

            private void finish() {
                if (!done[0]) {
                    done[0] = true;
                    then.invoke();
                }
            }
        });
    }
}
