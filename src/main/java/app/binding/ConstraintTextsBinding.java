/*
 * Holds a ConstraintLayout root and five AppCompatTextView children, built by bind from an
 * inflated view. bind walks the ids d5, d_, dj, v5, vt and w0 in that order through
 * ViewFinder.find, storing each id before its lookup so that a null result leaves the failing id
 * in place. Only when all six are found does it cast the root and construct the binding. The dj
 * layout must be present but is not kept. getSearchInput, getClearButton, getMessage and
 * getRetryButton return the first through fourth text views in that order.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.priratec.recovery.valuesper.R;

import strings.StringDecoder;
import app.views.ViewFinder;

public final class ConstraintTextsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final AppCompatTextView fifthText;

    public ConstraintTextsBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText,
            @NonNull AppCompatTextView thirdText,
            @NonNull AppCompatTextView fourthText,
            @NonNull AppCompatTextView fifthText
    ) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    // Looks up every child view; the first missing one is reported by its resource name.
    @NonNull
    public static ConstraintTextsBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the code after the block can still read the id of
        // the lookup that was in progress.
        int id;
        // Each nested check either goes on to the next lookup or falls through to the break, so
        // leaving this block always means one lookup returned null.
        missingId: {
            id = R.id.d5;
            AppCompatTextView firstText = (AppCompatTextView) ViewFinder.find(R.id.d5, rootView);
            if (firstText != null) {
                id = R.id.d_;
                AppCompatTextView secondText = (AppCompatTextView) ViewFinder.find(R.id.d_, rootView);
                if (secondText != null) {
                    id = R.id.dj;
                    ConstraintLayout dj = (ConstraintLayout) ViewFinder.find(R.id.dj, rootView);
                    if (dj != null) {
                        id = R.id.v5;
                        AppCompatTextView thirdText = (AppCompatTextView) ViewFinder.find(R.id.v5, rootView);
                        if (thirdText != null) {
                            id = R.id.vt;
                            AppCompatTextView fourthText = (AppCompatTextView) ViewFinder.find(R.id.vt, rootView);
                            if (fourthText != null) {
                                id = R.id.w0;
                                AppCompatTextView fifthText = (AppCompatTextView) ViewFinder.find(R.id.w0, rootView);
                                if (fifthText != null) {
                                    // The root is cast here, so a root of another type fails with
                                    // a ClassCastException rather than with the missing-id
                                    // message.
                                    return new ConstraintTextsBinding((ConstraintLayout) rootView, firstText, secondText, thirdText, fourthText, fifthText);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the stored int id back into its full package, type and entry name;
        // for example, if the first lookup fails, this is the full name of d5.
        String missingId1 = rootView.getResources().getResourceName(id);
        // The thrown NullPointerException carries the result of StringDecoder.decode with the
        // resource name appended.
        throw new NullPointerException(StringDecoder.decode("").concat(missingId1));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public AppCompatTextView getSearchInput() {
        return firstText;
    }

    @NonNull
    public AppCompatTextView getClearButton() {
        return secondText;
    }

    @NonNull
    public AppCompatTextView getMessage() {
        return thirdText;
    }

    @NonNull
    public AppCompatTextView getRetryButton() {
        return fourthText;
    }
}
