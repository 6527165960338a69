package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.attest.CommonText;

import com.priratec.recovery.valuesper.R;

public final class RecoveryItemBinding implements mhuRf5M7lS7yV7.L_2 {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    public RecoveryItemBinding(@NonNull final FrameLayout all, @NonNull final FrameLayout pieces, @NonNull final TextView textView, @NonNull final TextView tekst2) {
        this.rootView = all;
        this.contentFrame = pieces;
        this.firstTextView = textView;
        this.secondTextView = tekst2;
    }

    @NonNull
    public static RecoveryItemBinding inflate(@NonNull final LayoutInflater inflater) {
        final View rootView = inflater.inflate(R.layout.eq, null, false);
        int id = R.id.h9;
        final FrameLayout pieces = (FrameLayout) mhuRf5M7lS7yV7.AWoM_2.L(R.id.h9, rootView);
        if (pieces != null) {
            id = R.id.vz;
            final TextView textView = (TextView) mhuRf5M7lS7yV7.AWoM_2.L(R.id.vz, rootView);
            if (textView != null) {
                id = R.id.w6;
                final TextView tekst2 = (TextView) mhuRf5M7lS7yV7.AWoM_2.L(R.id.w6, rootView);
                if (tekst2 != null) {
                    return new RecoveryItemBinding((FrameLayout) rootView, pieces, textView, tekst2);
                }
            }
        }
        // Report the id of the first child view that could not be found
        final String ideograms = rootView.getResources().getResourceName(id);
        throw new NullPointerException(CommonText.decode("").concat(ideograms));
    }
}
