package sdk.config;

import android.view.ViewGroup;

import layout.DialogMode;

/**
 * A loaded native ad, as the ad facade hands it to a screen: it inflates the layout that the
 * {@link DialogMode} names into the screen's container, binds the ad into it and reports shown
 * and closed through the {@link DismissCallback}.
 */
public interface DialogResult {

    void bindAd(ViewGroup group, DialogMode mode, DismissCallback<DialogResult> callback);

    /** The callers' name for {@link #bindAd}. */
    default void show(ViewGroup group, DialogMode mode, DismissCallback<DialogResult> callback) {
        bindAd(group, mode, callback);
    }
}
