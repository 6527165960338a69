package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class ListPanelBinding implements mhuRf5M7lS7yV7.L_2 {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LinearLayoutCompat linearLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final AppCompatTextView secondTextView;

    @NonNull
    public final AppCompatTextView thirdTextView;

    public ListPanelBinding(@NonNull final FrameLayout all, @NonNull final AppCompatImageView ivImage, @NonNull final LinearLayoutCompat createEmpty, @NonNull final RecyclerView pieces, @NonNull final AppCompatTextView textView, @NonNull final AppCompatTextView tekst, @NonNull final AppCompatTextView tekst2) {
        this.rootView = all;
        this.imageView = ivImage;
        this.linearLayout = createEmpty;
        this.recyclerView = pieces;
        this.firstTextView = textView;
        this.secondTextView = tekst;
        this.thirdTextView = tekst2;
    }
}
