/*
 * Holds a frame root with a compat image view, a compat linear layout, a recycler view and three
 * compat text views, all stored once by the constructor. Getters give each view under a second
 * name; three of them, getRoot, getRootLayout and getAdContainer, return the same root frame.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class ListPanelBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LinearLayoutCompat linearLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final AppCompatTextView secondTextView;

    @NonNull
    public final AppCompatTextView thirdTextView;

    /**
     * Argument order matters: createEmpty becomes linearLayout, and textView, tekst and tekst2
     * become the first, second and third text views.
     */
    public ListPanelBinding(@NonNull final FrameLayout all, @NonNull final AppCompatImageView ivImage, @NonNull final LinearLayoutCompat createEmpty, @NonNull final RecyclerView pieces, @NonNull final AppCompatTextView textView, @NonNull final AppCompatTextView tekst, @NonNull final AppCompatTextView tekst2) {
        this.rootView = all;
        this.imageView = ivImage;
        this.linearLayout = createEmpty;
        this.recyclerView = pieces;
        this.firstTextView = textView;
        this.secondTextView = tekst;
        this.thirdTextView = tekst2;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public FrameLayout getAdContainer() {
        return rootView;
    }

    @NonNull
    public AppCompatImageView getIconImage() {
        return imageView;
    }

    /**
     * getListContainer returns the compat linear layout, a separate view from the recycler view
     * that getItemList returns.
     */
    @NonNull
    public LinearLayoutCompat getListContainer() {
        return linearLayout;
    }

    @NonNull
    public RecyclerView getItemList() {
        return recyclerView;
    }

    /**
     * getEmptyText, getTitleText and getHeaderText return the first, second and third text views
     * in that order.
     */
    @NonNull
    public AppCompatTextView getEmptyText() {
        return firstTextView;
    }

    @NonNull
    public AppCompatTextView getTitleText() {
        return secondTextView;
    }

    @NonNull
    public AppCompatTextView getHeaderText() {
        return thirdTextView;
    }
}
