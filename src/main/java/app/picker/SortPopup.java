/*
 * Builds a full-width, focusable popup for choosing selection items. Its selection is a state
 * holder seeded with the initial list; the embedded SortListContent reads it on each composition,
 * so storing a new list redraws it. The inflated layout's title and subtitle views receive click
 * listeners holding the popup.
 */
package app.picker;

import app.binding.RecoveryItemBinding;
import app.callbacks.ClickDispatcher3;
import app.callbacks.ClickHandler;
import app.popup.LifecyclePopupWindow;
import sdk.state.ComposeRuntimeError;
import sdk.state.StateHolder;
import sdk.state.StructuralEqualityPolicy;
import sorting.SelectionItem;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SortPopup extends LifecyclePopupWindow {
    public @NotNull final StateHolder selection;
    /**
     * Stays null until a caller assigns it; the constructor never sets it.
     */
    public @Nullable Function1<? super List<? extends SelectionItem>, Unit> onSelected;

    public SortPopup(@NotNull Context context, @NotNull List<? extends SelectionItem> initialSelection) {
        super(context);
        // Equality is by equals, so an equal list is not a change.
        selection = ComposeRuntimeError.mutableStateOf(initialSelection, StructuralEqualityPolicy.INSTANCE);

        RecoveryItemBinding binding = RecoveryItemBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.rootLayout);
        setOutsideTouchable(true);
        setFocusable(true);
        // Fully transparent background so only the layout shows.
        setBackgroundDrawable(new ColorDrawable(0));
        // -1 is MATCH_PARENT, spanning the full width.
        setWidth(-1);
        // Only the title handler also gets the initial selection list.
        binding.titleText.setOnClickListener(new ClickHandler(4, initialSelection, this));
        binding.subtitleText.setOnClickListener(new ClickDispatcher3(this, 7));
        // Content matches the width (-1) and wraps its height (-2).
        binding.contentFrame.addView(new SortListContent(context, this), new FrameLayout.LayoutParams(-1, -2));
    }
}
