package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class MainScreenBinding implements mhuRf5M7lS7yV7.L_2 {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintTextsBinding constraintTexts;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final SearchBarBinding2 searchBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final AppCompatTextView secondTextView;

    public MainScreenBinding(@NonNull final FrameLayout text2, @NonNull final ConstraintLayout tekst4, @NonNull final ConstraintTextsBinding png, @NonNull final FrameLayout textView, @NonNull final FrameLayout pieces, @NonNull final ImageView gif, @NonNull final LinearLayout tekst, @NonNull final LinearLayout pieces2, @NonNull final SearchBarBinding2 png2, @NonNull final RecyclerView pieces3, @NonNull final AppCompatTextView pixels, @NonNull final AppCompatTextView put) {
        this.rootView = text2;
        this.contentLayout = tekst4;
        this.constraintTexts = png;
        this.firstFrame = textView;
        this.secondFrame = pieces;
        this.imageView = gif;
        this.firstLayout = tekst;
        this.secondLayout = pieces2;
        this.searchBar = png2;
        this.recyclerView = pieces3;
        this.firstTextView = pixels;
        this.secondTextView = put;
    }
}
