/*
 * Groups four compat text views, the first of which is the root itself rather than a container, so
 * getRoot and getFirstText return the same view.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class TextGroupBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final AppCompatTextView secondTextView;

    @NonNull
    public final AppCompatTextView thirdTextView;

    /**
     * The text argument becomes the root; enabled, enableForInsets and tekst become the first,
     * second and third text fields.
     */
    public TextGroupBinding(@NonNull final AppCompatTextView text, @NonNull final AppCompatTextView enabled, @NonNull final AppCompatTextView enableForInsets, @NonNull final AppCompatTextView tekst) {
        this.rootView = text;
        this.firstTextView = enabled;
        this.secondTextView = enableForInsets;
        this.thirdTextView = tekst;
    }

    @NonNull
    @Override
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public AppCompatTextView getFirstText() {
        return rootView;
    }

    /**
     * getEmailText returns firstTextView, and getSelectSubTitleEmailText returns thirdTextView.
     */
    @NonNull
    public AppCompatTextView getEmailText() {
        return firstTextView;
    }

    @NonNull
    public AppCompatTextView getSecondText() {
        return secondTextView;
    }

    @NonNull
    public AppCompatTextView getSelectSubTitleEmailText() {
        return thirdTextView;
    }
}
