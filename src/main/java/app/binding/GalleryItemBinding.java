/*
 * Holds the item's root view, three images and six text views. The constructor assigns every
 * argument to a public final field in the order given, and nothing else runs.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import com.priratec.recovery.valuesper.R;
import android.view.View;

public final class GalleryItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ImageView imageThird;

    @NonNull
    public final AppCompatTextView textFirst;

    @NonNull
    public final AppCompatTextView textSecond;

    @NonNull
    public final AppCompatTextView textThird;

    @NonNull
    public final AppCompatTextView textFourth;

    @NonNull
    public final AppCompatTextView textFifth;

    @NonNull
    public final AppCompatTextView textSixth;

    /**
     * The images share one type and the texts another, so the ordinal names are the only guide to
     * which argument fills which field; mixing up the order still compiles.
     */
    public GalleryItemBinding(@NonNull View rootView, @NonNull ImageView imageFirst, @NonNull ImageView imageSecond,
            @NonNull ImageView imageThird, @NonNull AppCompatTextView textFirst,
            @NonNull AppCompatTextView textSecond, @NonNull AppCompatTextView textThird,
            @NonNull AppCompatTextView textFourth, @NonNull AppCompatTextView textFifth,
            @NonNull AppCompatTextView textSixth) {
        this.rootView = rootView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryItemBinding bind(@NonNull View rootView) {
        return new GalleryItemBinding(
                rootView,
                RequiredViews.find(rootView, R.id.image_first),
                RequiredViews.find(rootView, R.id.image_second),
                RequiredViews.find(rootView, R.id.image_third),
                RequiredViews.find(rootView, R.id.text_first),
                RequiredViews.find(rootView, R.id.text_second),
                RequiredViews.find(rootView, R.id.text_third),
                RequiredViews.find(rootView, R.id.text_fourth),
                RequiredViews.find(rootView, R.id.text_fifth),
                RequiredViews.find(rootView, R.id.text_sixth));
    }
}
