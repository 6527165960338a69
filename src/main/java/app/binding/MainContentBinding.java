/*
 * Binds a screen root to twelve child views found in bind and exposes several of them again under
 * extra field names and getters. bind first looks up ls and w4 and discards the results, then
 * finds the children from d9 to wj, binding the view under lh as a nested SearchBarBinding2. The
 * constructor then copies existing references into alias fields, so hintView and emptyView are
 * both linearLayout, listView is recyclerView, searchBar is header, searchIcon is imageView,
 * actions is compatLayout and defaultBar is firstLayout.
 */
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
import com.priratec.recovery.valuesper.R;
import android.view.View;

public final class MainContentBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final View rootView;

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

    @NonNull
    public final LinearLayout hintView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SearchBarBinding2 searchBar;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final LinearLayoutCompat actions;

    @NonNull
    public final ConstraintLayout defaultBar;

    @NonNull
    public final LinearLayout emptyView;

    public MainContentBinding(
            @NonNull View rootView,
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
        this.rootView = rootView;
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
        // The alias assignments from here on read fields assigned above, so they must stay after
        // the plain assignments; Java rejects reading a final field before it is definitely
        // assigned.
        this.hintView = this.linearLayout;
        this.listView = this.recyclerView;
        this.searchBar = this.header;
        // clearIcon reaches into the nested binding, so header must already be set; it is the
        // imageView field of SearchBarBinding2, not this class's imageView.
        this.clearIcon = this.header.imageView;
        this.searchIcon = this.imageView;
        this.actions = this.compatLayout;
        this.defaultBar = this.firstLayout;
        this.emptyView = this.linearLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public RecyclerView getList() {
        return recyclerView;
    }

    @NonNull
    public ImageView getIcon() {
        return imageView;
    }

    @NonNull
    public SearchBarBinding2 getNavigation() {
        return header;
    }

    @NonNull
    public Button getActionButton() {
        return button;
    }

    @NonNull
    public LinearLayout getFooter() {
        // Returns the same linearLayout that hintView and emptyView also refer to.
        return linearLayout;
    }

    @NonNull
    public LinearLayoutCompat getButtonBar() {
        return compatLayout;
    }

    @NonNull
    public static MainContentBinding bind(@NonNull View rootView) {
        // The results of the ls and w4 lookups are discarded; both run before any other lookup, so
        // whatever RequiredViews.find does for them happens before the constructor is reached.
        RequiredViews.find(rootView, R.id.ls);
        RequiredViews.find(rootView, R.id.w4);
        // Arguments run left to right and line up with the constructor: d9 becomes button, e6
        // firstLayout, h7 frameLayout, i0 secondLayout, k5 imageView, kf compatLayout, kz
        // linearLayout, l2 linearLayout2, lh the nested header binding, rb recyclerView, vb
        // titleText and wj subtitleText.
        return new MainContentBinding(
                rootView,
                RequiredViews.find(rootView, R.id.d9),
                RequiredViews.find(rootView, R.id.e6),
                RequiredViews.find(rootView, R.id.h7),
                RequiredViews.find(rootView, R.id.i0),
                RequiredViews.find(rootView, R.id.k5),
                RequiredViews.find(rootView, R.id.kf),
                RequiredViews.find(rootView, R.id.kz),
                RequiredViews.find(rootView, R.id.l2),
                SearchBarBinding2.bind(RequiredViews.find(rootView, R.id.lh)),
                RequiredViews.find(rootView, R.id.rb),
                RequiredViews.find(rootView, R.id.vb),
                RequiredViews.find(rootView, R.id.wj));
    }
}
