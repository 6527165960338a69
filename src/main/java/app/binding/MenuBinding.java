/*
 * Binds a constraint layout root holding seven constraint layouts, four frames and two image
 * buttons, looked up by named ids. bind casts the root to ConstraintLayout and passes thirteen
 * child lookups through RequiredViews in the constructor's parameter order, which the getters then
 * follow: the library, about, navigation, home, search and settings panels fill firstLayout to
 * sixthLayout. adContainer is assigned last as a second reference to firstFrame, the content
 * frame. getRoot and getRootLayout return the same root.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.priratec.recovery.valuesper.R;
import android.view.View;

public final class MenuBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout firstLayout;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final ConstraintLayout thirdLayout;

    @NonNull
    public final ConstraintLayout fourthLayout;

    @NonNull
    public final ConstraintLayout fifthLayout;

    @NonNull
    public final ConstraintLayout sixthLayout;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final ImageButton firstButton;

    @NonNull
    public final ImageButton secondButton;

    @NonNull
    public final ConstraintLayout seventhLayout;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final FrameLayout thirdFrame;

    @NonNull
    public final FrameLayout fourthFrame;

    @NonNull
    public final FrameLayout adContainer;

    /**
     * Each argument maps by position, not by name: textView is the first frame, text3 and topBar
     * are the two buttons, horizon2 is the seventh layout, and emphasize, accent and border are
     * the second to fourth frames.
     */
    public MenuBinding(@NonNull final ConstraintLayout all, @NonNull final ConstraintLayout constraintLayout, @NonNull final ConstraintLayout auto_sum, @NonNull final ConstraintLayout peak, @NonNull final ConstraintLayout text2, @NonNull final ConstraintLayout counter, @NonNull final ConstraintLayout horizon, @NonNull final FrameLayout textView, @NonNull final ImageButton text3, @NonNull final ImageButton topBar, @NonNull final ConstraintLayout horizon2, @NonNull final FrameLayout emphasize, @NonNull final FrameLayout accent, @NonNull final FrameLayout border) {
        this.rootView = all;
        this.firstLayout = constraintLayout;
        this.secondLayout = auto_sum;
        this.thirdLayout = peak;
        this.fourthLayout = text2;
        this.fifthLayout = counter;
        this.sixthLayout = horizon;
        this.firstFrame = textView;
        this.firstButton = text3;
        this.secondButton = topBar;
        this.seventhLayout = horizon2;
        this.secondFrame = emphasize;
        this.thirdFrame = accent;
        this.fourthFrame = border;
        // Same object as firstFrame, so getContentFrame and adContainer give one frame.
        this.adContainer = this.firstFrame;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * The panel getters return firstLayout through sixthLayout in the order that bind fills them.
     */
    @NonNull
    public ConstraintLayout getLibraryPanel() {
        return firstLayout;
    }

    @NonNull
    public ConstraintLayout getAboutPanel() {
        return secondLayout;
    }

    @NonNull
    public ConstraintLayout getNavigationPanel() {
        return thirdLayout;
    }

    @NonNull
    public ConstraintLayout getHomePanel() {
        return fourthLayout;
    }

    @NonNull
    public ConstraintLayout getSearchPanel() {
        return fifthLayout;
    }

    @NonNull
    public ConstraintLayout getSettingsPanel() {
        return sixthLayout;
    }

    @NonNull
    public FrameLayout getContentFrame() {
        return firstFrame;
    }

    /**
     * getMenuButton and getBackButton return the buttons found by menu_button and back_button.
     */
    @NonNull
    public ImageButton getMenuButton() {
        return firstButton;
    }

    @NonNull
    public ImageButton getBackButton() {
        return secondButton;
    }

    /**
     * getDialogFrame returns a ConstraintLayout, seventhLayout, unlike the FrameLayout overlay,
     * banner and footer getters below it.
     */
    @NonNull
    public ConstraintLayout getDialogFrame() {
        return seventhLayout;
    }

    /**
     * The overlay, banner and footer getters return secondFrame, thirdFrame and fourthFrame.
     */
    @NonNull
    public FrameLayout getOverlayFrame() {
        return secondFrame;
    }

    @NonNull
    public FrameLayout getBannerFrame() {
        return thirdFrame;
    }

    @NonNull
    public FrameLayout getFooterPanel() {
        return fourthFrame;
    }

    /**
     * Arguments are evaluated left to right, so a root that is not a ConstraintLayout fails the
     * cast with ClassCastException before any child is looked up.
     */
    @NonNull
    public static MenuBinding bind(@NonNull View rootView) {
        return new MenuBinding(
                (ConstraintLayout) rootView,
                RequiredViews.find(rootView, R.id.library_panel),
                RequiredViews.find(rootView, R.id.about_panel),
                RequiredViews.find(rootView, R.id.navigation_panel),
                RequiredViews.find(rootView, R.id.home_panel),
                RequiredViews.find(rootView, R.id.search_panel),
                RequiredViews.find(rootView, R.id.settings_panel),
                RequiredViews.find(rootView, R.id.content_frame),
                RequiredViews.find(rootView, R.id.menu_button),
                RequiredViews.find(rootView, R.id.back_button),
                RequiredViews.find(rootView, R.id.dialog_frame),
                RequiredViews.find(rootView, R.id.overlay_frame),
                RequiredViews.find(rootView, R.id.banner_frame),
                RequiredViews.find(rootView, R.id.footer_panel));
    }
}
