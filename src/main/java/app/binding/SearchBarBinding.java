package app.binding;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/*
 * The feedback screen (layout a4): the back icon, the text input, the content layout and the send
 * hint. The activity looks the views up and hands them over; feedbackInput is the input again, under
 * the name the click handlers read.
 */
public final class SearchBarBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final EditText input;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView hint;

    @NonNull
    public final EditText feedbackInput;

    public SearchBarBinding(@NonNull ImageView icon, @NonNull EditText input,
            @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView hint) {
        this.icon = icon;
        this.input = input;
        this.rootLayout = rootLayout;
        this.hint = hint;
        this.feedbackInput = input;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
