/*
 * Wraps a single view typed as plain View, which the constructor stores once.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

public final class DividerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull public final View dividerView;

    public DividerBinding(@NonNull View dividerView) {
        this.dividerView = dividerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return dividerView;
    }
}
