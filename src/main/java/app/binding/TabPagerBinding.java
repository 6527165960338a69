/*
 * Holds a FrameLayout root with three images, a TabLayout, two text views and a ViewPager2, all
 * supplied by the caller. There is no bind method, and nothing here attaches the tabs to the
 * pager.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final ViewPager2 pager;

    public TabPagerBinding(
            @NonNull FrameLayout root,
            @NonNull ImageView firstImage,
            @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage,
            @NonNull TabLayout tabLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView actionText,
            @NonNull ViewPager2 pager
    ) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.actionText = actionText;
        this.pager = pager;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public AppCompatTextView getActionButton() {
        // Returns titleText; actionText is reachable only through its public field.
        return titleText;
    }
}
