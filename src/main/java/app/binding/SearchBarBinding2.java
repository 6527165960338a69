/*
 * Binds a linear layout holding an edit text and an image view, found by id in the view passed to
 * bind. The constructor stores the three views and points five alias fields at them: container at
 * the root, searchInput and input at the edit text, and hintView and clearButton at the image
 * view. MainScreenBinding builds one of these from a sub-view during its own bind.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.attest.CommonText;

import com.priratec.recovery.valuesper.R;

import app.views.ViewFinder;

public final class SearchBarBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final EditText input;

    @NonNull
    public final ImageView hintView;

    /** The clear button at the end of the field (the contact list's name for {@link #imageView}). */
    @NonNull
    public final ImageView clearButton;

    public SearchBarBinding2(@NonNull final LinearLayout all, @NonNull final EditText editText, @NonNull final ImageView imageView) {
        this.rootView = all;
        this.editText = editText;
        this.imageView = imageView;
        this.container = this.rootView;
        this.searchInput = this.editText;
        this.input = this.editText;
        this.hintView = this.imageView;
        this.clearButton = this.imageView;
    }

    @NonNull
    public static SearchBarBinding2 bind(@NonNull final View view) {
        // id tracks the lookup in progress; if the edit text is found but the image view is not,
        // the second id goes into the exception message.
        int id = R.id.gp;
        final EditText editText = (EditText) ViewFinder.find(R.id.gp, view);
        if (editText != null) {
            id = R.id.k6;
            final ImageView imageView = (ImageView) ViewFinder.find(R.id.k6, view);
            if (imageView != null) {
                // The given view itself becomes the root, so it must be a LinearLayout or the cast
                // throws.
                return new SearchBarBinding2((LinearLayout) view, editText, imageView);
            }
        }
        // Report the id of the first child view that could not be found
        final String ideograms = view.getResources().getResourceName(id);
        throw new NullPointerException(CommonText.decode("").concat(ideograms));
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Both image getters return imageView.
     */
    @NonNull
    public ImageView getClearButton() {
        return imageView;
    }

    @NonNull
    public ImageView getClearIcon() {
        return imageView;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }
}
