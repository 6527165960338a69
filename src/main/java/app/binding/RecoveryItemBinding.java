/*
 * Inflates a layout, finds a frame and two text views in it by id, and wraps them with the root in
 * this binding. Three alias fields, rootLayout, titleText and subtitleText, refer to rootView,
 * firstTextView and secondTextView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.attest.CommonText;

import com.priratec.recovery.valuesper.R;

import app.views.ViewFinder;

public final class RecoveryItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    public RecoveryItemBinding(@NonNull final FrameLayout all, @NonNull final FrameLayout pieces, @NonNull final TextView textView, @NonNull final TextView tekst2) {
        this.rootView = all;
        this.contentFrame = pieces;
        this.firstTextView = textView;
        this.secondTextView = tekst2;
        this.rootLayout = this.rootView;
        this.titleText = this.firstTextView;
        this.subtitleText = this.secondTextView;
    }

    @NonNull
    public static RecoveryItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root stays detached, so the
        // caller has to add getRoot to a view group itself.
        final View rootView = inflater.inflate(R.layout.eq, null, false);
        // id is set before each lookup, so on failure it holds the id of the first view not found;
        // for example, if the frame is found but the next text view is null, the second id is
        // reported.
        int id = R.id.h9;
        final FrameLayout pieces = (FrameLayout) ViewFinder.find(R.id.h9, rootView);
        // The null checks stop at the first missing view, and later views are not looked up.
        if (pieces != null) {
            id = R.id.vz;
            final TextView textView = (TextView) ViewFinder.find(R.id.vz, rootView);
            if (textView != null) {
                id = R.id.w6;
                final TextView tekst2 = (TextView) ViewFinder.find(R.id.w6, rootView);
                if (tekst2 != null) {
                    // The cast assumes that the layout's root is a FrameLayout.
                    return new RecoveryItemBinding((FrameLayout) rootView, pieces, textView, tekst2);
                }
            }
        }
        // Report the id of the first child view that could not be found
        final String ideograms = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CommonText.decode("").concat(ideograms));
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
