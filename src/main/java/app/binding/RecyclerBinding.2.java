package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding implements mhuRf5M7lS7yV7.L_2 {
    @NonNull
    public final ImageView rootView;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerBinding(@NonNull final ImageView value, @NonNull final AppCompatTextView tekst, @NonNull final RecyclerView pieces) {
        this.rootView = value;
        this.textView = tekst;
        this.recyclerView = pieces;
    }
}
