/*
 * Builds a full-width, focusable popup for choosing filter options. The selection is kept in a
 * state holder seeded with the initial list, which the embedded FilterListContent reads while
 * composing, so replacing it redraws the chips. The inflated layout's title and subtitle views get
 * click listeners that hold the popup.
 */
package app.picker;

import app.binding.RecoveryItemBinding;
import app.callbacks.ClickDispatcher;
import app.popup.LifecyclePopupWindow;
import filters.FilterOption;
import sdk.state.ComposeRuntimeError;
import sdk.state.StateHolder;
import sdk.state.StructuralEqualityPolicy;
import ui.options.PopupDismissListener;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FilterPopup extends LifecyclePopupWindow {
    public @NotNull final StateHolder selection;
    /**
     * Not set by the constructor; stays null until assigned.
     */
    public @Nullable Function1<? super List<? extends FilterOption>, Unit> onSelected;

    public FilterPopup(@NotNull Context context, @NotNull List<? extends FilterOption> initialSelection) {
        super(context);
        // Compared with equals, so writing an equal list triggers no change.
        selection = ComposeRuntimeError.mutableStateOf(initialSelection, StructuralEqualityPolicy.INSTANCE);

        RecoveryItemBinding binding = RecoveryItemBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.rootLayout);
        setOutsideTouchable(true);
        setFocusable(true);
        // Transparent color 0, leaving just the layout visible.
        setBackgroundDrawable(new ColorDrawable(0));
        // -1 is MATCH_PARENT, so the popup takes the full width.
        setWidth(-1);
        // The title listener additionally gets the filter list the popup opened with.
        binding.titleText.setOnClickListener(new PopupDismissListener(initialSelection, this, 2));
        binding.subtitleText.setOnClickListener(new ClickDispatcher(this, 10));
        // Params -1 and -2 mean full width and content height.
        binding.contentFrame.addView(new FilterListContent(context, this), new FrameLayout.LayoutParams(-1, -2));
    }
}
