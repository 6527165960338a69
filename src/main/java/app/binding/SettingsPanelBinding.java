/*
 * Holds a constraint layout root with five linear layouts and a compat text view, all stored once
 * by the constructor in parameter order. The row getters do not follow field order: getRowOne
 * returns thirdLayout, getRowTwo fourthLayout, getRowThree firstLayout, getRowFour fifthLayout and
 * getRowFive secondLayout.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SettingsPanelBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final LinearLayout fourthLayout;

    @NonNull
    public final LinearLayout fifthLayout;

    @NonNull
    public final AppCompatTextView textView;

    /**
     * Parameters are positional; reordering them here without matching the caller changes which
     * layout each row getter returns.
     */
    public SettingsPanelBinding(@NonNull final ConstraintLayout all, @NonNull final LinearLayout tekst, @NonNull final LinearLayout pieces, @NonNull final LinearLayout topBar, @NonNull final LinearLayout tekst2, @NonNull final LinearLayout pieces2, @NonNull final AppCompatTextView tekst3) {
        this.rootView = all;
        this.firstLayout = tekst;
        this.secondLayout = pieces;
        this.thirdLayout = topBar;
        this.fourthLayout = tekst2;
        this.fifthLayout = pieces2;
        this.textView = tekst3;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Returns the same root as getRoot.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public LinearLayout getRowThree() {
        return firstLayout;
    }

    @NonNull
    public LinearLayout getRowFive() {
        return secondLayout;
    }

    @NonNull
    public LinearLayout getRowOne() {
        return thirdLayout;
    }

    @NonNull
    public LinearLayout getRowTwo() {
        return fourthLayout;
    }

    @NonNull
    public LinearLayout getRowFour() {
        return fifthLayout;
    }

    /**
     * getTitleText returns the tekst3 argument.
     */
    @NonNull
    public AppCompatTextView getTitleText() {
        return textView;
    }
}
