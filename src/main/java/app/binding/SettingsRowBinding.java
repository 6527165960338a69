/*
 * Holds references to a framed layout's views so callers reach them through fields rather than
 * looking them up again. The constructor copies each argument into a public final field, so the
 * references cannot be swapped once the object exists.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class SettingsRowBinding implements androidx.viewbinding.ViewBinding {
    @NonNull public final FrameLayout rootView;

    @NonNull public final LinearLayout headerContainer;
    @NonNull public final LinearLayout row1;
    @NonNull public final LinearLayout row2;
    @NonNull public final LinearLayout row3;

    @NonNull public final LinearLayout row4;
    @NonNull public final AppCompatTextView titleText;

    /**
     * Arguments are assigned by position, and the four rows share one type, so passing them out of
     * order compiles but binds the wrong rows.
     */
    public SettingsRowBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout headerContainer, @NonNull LinearLayout row1, @NonNull LinearLayout row2, @NonNull LinearLayout row3, @NonNull LinearLayout row4, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.headerContainer = headerContainer;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public FrameLayout getBinding() {
        return rootView;
    }
}
