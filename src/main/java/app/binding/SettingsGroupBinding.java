/*
 * Holds a framed layout's five LinearLayout groups and a title, set once by the constructor as
 * public final fields. The groups are separate fields, not a list, so callers address each group
 * by name.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import com.priratec.recovery.valuesper.R;
import android.view.View;

public final class SettingsGroupBinding implements androidx.viewbinding.ViewBinding {
    @NonNull public final FrameLayout rootView;

    @NonNull public final LinearLayout firstGroup;
    @NonNull public final LinearLayout secondGroup;
    @NonNull public final LinearLayout thirdGroup;
    @NonNull public final LinearLayout fourthGroup;
    @NonNull public final LinearLayout fifthGroup;
    @NonNull public final AppCompatTextView groupTitle;
    /** The page's native ad, a view of its own (the folder callbacks hide it when there is none). */
    @NonNull public final FrameLayout adContainer;

    /**
     * All five groups share one type, so their positions in the argument list alone decide which
     * group each field refers to.
     */
    public SettingsGroupBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout firstGroup, @NonNull LinearLayout secondGroup, @NonNull LinearLayout thirdGroup, @NonNull LinearLayout fourthGroup, @NonNull LinearLayout fifthGroup, @NonNull AppCompatTextView groupTitle) {
        this.rootView = rootView;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdGroup = thirdGroup;
        this.fourthGroup = fourthGroup;
        this.fifthGroup = fifthGroup;
        this.groupTitle = groupTitle;
        this.adContainer = rootView.findViewById(R.id.ad_container);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsGroupBinding bind(@NonNull View rootView) {
        return new SettingsGroupBinding(
                (FrameLayout) rootView,
                RequiredViews.find(rootView, R.id.first_group),
                RequiredViews.find(rootView, R.id.second_group),
                RequiredViews.find(rootView, R.id.third_group),
                RequiredViews.find(rootView, R.id.fourth_group),
                RequiredViews.find(rootView, R.id.fifth_group),
                RequiredViews.find(rootView, R.id.group_title));
    }
}
