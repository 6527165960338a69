package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.attest.CommonText;

import com.priratec.recovery.valuesper.R;

public final class SearchBarBinding2 implements mhuRf5M7lS7yV7.L_2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText editText;

    @NonNull
    public final ImageView imageView;

    public SearchBarBinding2(@NonNull final LinearLayout all, @NonNull final EditText editText, @NonNull final ImageView imageView) {
        this.rootView = all;
        this.editText = editText;
        this.imageView = imageView;
    }

    @NonNull
    public static SearchBarBinding2 bind(@NonNull final View view) {
        int id = R.id.gp;
        final EditText editText = (EditText) mhuRf5M7lS7yV7.AWoM_2.L(R.id.gp, view);
        if (editText != null) {
            id = R.id.k6;
            final ImageView imageView = (ImageView) mhuRf5M7lS7yV7.AWoM_2.L(R.id.k6, view);
            if (imageView != null) {
                return new SearchBarBinding2((LinearLayout) view, editText, imageView);
            }
        }
        // Report the id of the first child view that could not be found
        final String ideograms = view.getResources().getResourceName(id);
        throw new NullPointerException(CommonText.decode("").concat(ideograms));
    }
}
