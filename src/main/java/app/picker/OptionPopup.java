/*
 * Builds a full-width, focusable popup for choosing Choice values. The selection sits in a state
 * holder seeded with the initial list, and the embedded OptionListContent reads it on each
 * composition, so storing a new list redraws it. Title and subtitle views of the inflated layout
 * get click listeners holding the popup.
 */
package app.picker;

import app.binding.RecoveryItemBinding;
import app.callbacks.ClickDispatcher3;
import app.callbacks.ClickHandler;
import app.popup.LifecyclePopupWindow;
import choices.Choice;
import sdk.state.ComposeRuntimeError;
import sdk.state.StateHolder;
import sdk.state.StructuralEqualityPolicy;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OptionPopup extends LifecyclePopupWindow {
    public @NotNull final StateHolder selection;
    /**
     * Left null by the constructor; a caller assigns it.
     */
    public @Nullable Function1<? super List<? extends Choice>, Unit> onSelected;

    public OptionPopup(@NotNull Context context, @NotNull List<? extends Choice> initialSelection) {
        super(context);
        // Equality is by equals, so writing an equal list is not a change.
        selection = ComposeRuntimeError.mutableStateOf(initialSelection, StructuralEqualityPolicy.INSTANCE);

        RecoveryItemBinding binding = RecoveryItemBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.rootLayout);
        setOutsideTouchable(true);
        setFocusable(true);
        // A transparent background, so only the layout content is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        // -1 is MATCH_PARENT, giving full screen width.
        setWidth(-1);
        // The title handler is the only listener that also gets the starting list.
        binding.titleText.setOnClickListener(new ClickHandler(5, initialSelection, this));
        binding.subtitleText.setOnClickListener(new ClickDispatcher3(this, 8));
        // Content fills the width (-1) and wraps its height (-2).
        binding.contentFrame.addView(new OptionListContent(context, this), new FrameLayout.LayoutParams(-1, -2));
    }
}
