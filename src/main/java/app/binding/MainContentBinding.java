package app.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class MainContentBinding implements viewbinding.LayoutBinding {
    @NonNull
    public final Button button;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayoutCompat compatLayout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final SearchBarBinding2 header;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    public MainContentBinding(
            @NonNull Button button,
            @NonNull ConstraintLayout firstLayout,
            @NonNull FrameLayout frameLayout,
            @NonNull ConstraintLayout secondLayout,
            @NonNull ImageView imageView,
            @NonNull LinearLayoutCompat compatLayout,
            @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout2,
            @NonNull SearchBarBinding2 header,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText
    ) {
        this.button = button;
        this.firstLayout = firstLayout;
        this.frameLayout = frameLayout;
        this.secondLayout = secondLayout;
        this.imageView = imageView;
        this.compatLayout = compatLayout;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.header = header;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
