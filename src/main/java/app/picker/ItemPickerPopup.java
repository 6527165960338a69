/*
 * Builds a full-width, focusable popup for choosing item models. The current selection lives in a
 * state holder seeded with the initial list, and the embedded ItemListContent reads it whenever it
 * composes, so writes to it redraw the list. The title and subtitle views of the inflated layout
 * get click listeners that hold the popup.
 */
package app.picker;

import app.binding.RecoveryItemBinding;
import app.callbacks.ClickDispatcher;
import app.popup.LifecyclePopupWindow;
import catalog.ItemModel;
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

public final class ItemPickerPopup extends LifecyclePopupWindow {
    public @NotNull final StateHolder selection;
    /**
     * Never assigned here; it stays null until a caller sets it.
     */
    public @Nullable Function1<? super List<? extends ItemModel>, Unit> onSelected;

    public ItemPickerPopup(@NotNull Context context, @NotNull List<? extends ItemModel> initialSelection) {
        super(context);
        // Values are compared with equals, so storing an equal list does not count as a change.
        selection = ComposeRuntimeError.mutableStateOf(initialSelection, StructuralEqualityPolicy.INSTANCE);

        RecoveryItemBinding binding = RecoveryItemBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.rootLayout);
        setOutsideTouchable(true);
        setFocusable(true);
        // Color 0 is fully transparent, so only the inflated layout shows.
        setBackgroundDrawable(new ColorDrawable(0));
        // -1 is MATCH_PARENT, so the popup spans the full width.
        setWidth(-1);
        // Only the title listener also receives the list the popup opened with.
        binding.titleText.setOnClickListener(new PopupDismissListener(initialSelection, this, 3));
        binding.subtitleText.setOnClickListener(new ClickDispatcher(this, 11));
        // Layout params -1 and -2 make the content match the width and wrap its height.
        binding.contentFrame.addView(new ItemListContent(context, this), new FrameLayout.LayoutParams(-1, -2));
    }
}
