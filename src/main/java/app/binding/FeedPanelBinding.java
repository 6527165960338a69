/*
 * Holds a framed feed panel's views: avatar and banner images, a body layout, a RecyclerView and
 * three text views. The constructor stores each argument in a public final field, and nothing else
 * runs.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.priratec.recovery.valuesper.R;
import android.view.View;

public final class FeedPanelBinding implements androidx.viewbinding.ViewBinding {
    @NonNull public final FrameLayout rootView;

    @NonNull public final ImageView avatarImage;
    @NonNull public final AppCompatTextView nameText;
    @NonNull public final ImageView bannerImage;
    @NonNull public final LinearLayout bodyLayout;
    /**
     * Its adapter and layout manager are not set here, so the list shows nothing until a caller
     * attaches them.
     */
    @NonNull public final RecyclerView feedList;
    @NonNull public final AppCompatTextView timeText;
    @NonNull public final AppCompatTextView likesText;

    /**
     * The avatar and banner arguments share one type, as do the three texts, so order mistakes
     * compile and bind the wrong views.
     */
    @NonNull
    public final ImageView emptyView;

    @NonNull
    public final AppCompatTextView emptyText;

    public FeedPanelBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatarImage, @NonNull AppCompatTextView nameText, @NonNull ImageView bannerImage, @NonNull LinearLayout bodyLayout, @NonNull RecyclerView feedList, @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView likesText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.bannerImage = bannerImage;
        this.bodyLayout = bodyLayout;
        this.feedList = feedList;
        this.timeText = timeText;
        this.likesText = likesText;
        this.emptyView = this.bannerImage;
        this.emptyText = this.nameText;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public ImageView getActionButton() {
        return avatarImage;
    }

    @NonNull
    public static FeedPanelBinding bind(@NonNull View rootView) {
        return new FeedPanelBinding(
                (FrameLayout) rootView,
                RequiredViews.find(rootView, R.id.action_button),
                RequiredViews.find(rootView, R.id.empty_text),
                RequiredViews.find(rootView, R.id.empty_view),
                RequiredViews.find(rootView, R.id.body_layout),
                RequiredViews.find(rootView, R.id.feed_list),
                RequiredViews.find(rootView, R.id.time_text),
                RequiredViews.find(rootView, R.id.likes_text));
    }
}
