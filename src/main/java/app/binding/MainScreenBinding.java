/*
 * Binds a frame root whose children are found by id, including two nested bindings built from
 * sub-views: a ConstraintTextsBinding and a SearchBarBinding2. bind looks up each child through
 * RequiredViews, casts the root to FrameLayout and passes twelve views to the constructor in
 * parameter order. The constructor stores them and then points five alias fields at fields already
 * set, so container, loadingView, emptyState, resultsView and emptyView are the same objects as
 * firstFrame, secondFrame, constraintTexts, contentLayout and firstLayout. Several getters return
 * the same field under different names.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.priratec.recovery.valuesper.R;
import android.view.View;

public final class MainScreenBinding implements androidx.viewbinding.ViewBinding {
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

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout loadingView;

    @NonNull
    public final ConstraintTextsBinding emptyState;

    @NonNull
    public final ConstraintLayout resultsView;

    @NonNull
    public final LinearLayout emptyView;

    /**
     * Parameters are positional: png and png2 are the nested bindings, pixels and put are the two
     * text views, and gif is the image view.
     */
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
        // Aliases are assigned last, after their source fields, and copy references only.
        this.container = this.firstFrame;
        this.loadingView = this.secondFrame;
        this.emptyState = this.constraintTexts;
        this.resultsView = this.contentLayout;
        this.emptyView = this.firstLayout;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * getResultList and getResultsList both return recyclerView.
     */
    @NonNull
    public RecyclerView getResultList() {
        return recyclerView;
    }

    @NonNull
    public RecyclerView getResultsList() {
        return recyclerView;
    }

    /**
     * getActionButton and getSubtitleText return the same text view, the put argument.
     */
    @NonNull
    public AppCompatTextView getActionButton() {
        return secondTextView;
    }

    @NonNull
    public ImageView getIconImage() {
        return imageView;
    }

    /**
     * This getter and getContent both return constraintTexts, the nested binding passed in as png.
     */
    @NonNull
    public ConstraintTextsBinding getSearchBarBinding() {
        return constraintTexts;
    }

    @NonNull
    public ConstraintTextsBinding getContent() {
        return constraintTexts;
    }

    /**
     * getProgressFrame, getProgress and getRightPane all return secondFrame, which loadingView
     * also aliases.
     */
    @NonNull
    public FrameLayout getProgressFrame() {
        return secondFrame;
    }

    @NonNull
    public FrameLayout getProgress() {
        return secondFrame;
    }

    @NonNull
    public FrameLayout getRightPane() {
        return secondFrame;
    }

    /**
     * getActionRow and getFooter both return firstLayout, the same object as emptyView.
     */
    @NonNull
    public LinearLayout getActionRow() {
        return firstLayout;
    }

    @NonNull
    public LinearLayout getFooter() {
        return firstLayout;
    }

    @NonNull
    public AppCompatTextView getTitleText() {
        return firstTextView;
    }

    @NonNull
    public AppCompatTextView getSubtitleText() {
        return secondTextView;
    }

    /**
     * getHeader and getIconImage return the same image view.
     */
    @NonNull
    public ImageView getHeader() {
        return imageView;
    }

    /**
     * Every child is fetched before the constructor runs, so the nested bindings are built from
     * their sub-views first; the cast requires the root to be a FrameLayout, or a
     * ClassCastException is thrown.
     */
    @NonNull
    public static MainScreenBinding bind(@NonNull View rootView) {
        RequiredViews.find(rootView, R.id.li);
        return new MainScreenBinding(
                (FrameLayout) rootView,
                RequiredViews.find(rootView, R.id.e4),
                ConstraintTextsBinding.bind(RequiredViews.find(rootView, R.id.fp)),
                RequiredViews.find(rootView, R.id.h7),
                RequiredViews.find(rootView, R.id.ha),
                RequiredViews.find(rootView, R.id.k5),
                RequiredViews.find(rootView, R.id.kz),
                RequiredViews.find(rootView, R.id.l2),
                SearchBarBinding2.bind(RequiredViews.find(rootView, R.id.lh)),
                RequiredViews.find(rootView, R.id.rb),
                RequiredViews.find(rootView, R.id.vb),
                RequiredViews.find(rootView, R.id.wj));
    }
}
