/*
 * Binds a root view to a title, a frame container, an IndicatorView, two LinearLayoutCompat rows,
 * two more texts and a ViewPager2, each looked up in bind under an id named after its role.
 * getPagerContainer returns the second row, found under pager_container, and getViewContainer
 * returns the frame found under view_container. Nothing here connects the indicator to the pager;
 * the binding only holds references.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;
import com.priratec.recovery.valuesper.R;
import android.view.View;

public final class PagerIndicatorBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final IndicatorView indicator;

    @NonNull
    public final LinearLayoutCompat linearLayout;

    @NonNull
    public final LinearLayoutCompat secondLinearLayout;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final ViewPager2 pager;

    public PagerIndicatorBinding(
            @NonNull View rootView,
            @NonNull AppCompatTextView titleText,
            @NonNull FrameLayout container,
            @NonNull IndicatorView indicator,
            @NonNull LinearLayoutCompat linearLayout,
            @NonNull LinearLayoutCompat secondLinearLayout,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView actionText,
            @NonNull ViewPager2 pager
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.container = container;
        this.indicator = indicator;
        this.linearLayout = linearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
        this.pager = pager;
    }

    @NonNull
    @Override
    public View getRoot() {
        // bind does not cast rootView, so this returns it as a plain View of whatever type it has.
        return rootView;
    }

    @NonNull
    public LinearLayoutCompat getPagerContainer() {
        return secondLinearLayout;
    }

    @NonNull
    public FrameLayout getViewContainer() {
        return container;
    }

    @NonNull
    public static PagerIndicatorBinding bind(@NonNull View rootView) {
        // Each id line fills the constructor parameter at the same position: title_text goes to
        // titleText, view_container to container, indicator to indicator, linear_layout to
        // linearLayout, pager_container to secondLinearLayout, then subtitle_text, action_text and
        // pager.
        return new PagerIndicatorBinding(
                rootView,
                RequiredViews.find(rootView, R.id.title_text),
                RequiredViews.find(rootView, R.id.view_container),
                RequiredViews.find(rootView, R.id.indicator),
                RequiredViews.find(rootView, R.id.linear_layout),
                RequiredViews.find(rootView, R.id.pager_container),
                RequiredViews.find(rootView, R.id.subtitle_text),
                RequiredViews.find(rootView, R.id.action_text),
                RequiredViews.find(rootView, R.id.pager));
    }
}
