package calsaRel;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import org.jetbrains.annotations.NotNull;

import theme.ColorHelper;
import theme.ScanViewModel;

// Window arrangement helper for dialog placement.
public final class DialogWindowUtil {

    // Bits of mask select the default for each flag; the padding is always 0.
    public static void showDefault(DialogFragment dialogFragment, boolean z, int i, boolean z2, int mask) {
        if ((mask & 1) != 0) {
            z = false;
        }
        if ((mask & 2) != 0) {
            i = 80;
        }
        if ((mask & 4) != 0) {
            z2 = false;
        }

        setupDialog(dialogFragment, z, i, z2, 0);

    }

    /** {@link #showDefault} under the name the exit dialog calls it by. */
    public static void applyWindowStyle(DialogFragment dialogFragment, boolean z, int i, boolean z2, int mask) {
        showDefault(dialogFragment, z, i, z2, mask);
    }

    public static final void setupDialog(@NotNull DialogFragment dialogFragment, boolean z, int i, boolean z2, int i2) {

        Dialog dialog = dialogFragment.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(i);
            }

            Window window2 = dialog.getWindow();
            if (window2 != null) {
                window2.setBackgroundDrawable(new ColorDrawable(ColorHelper.resolveColor(ScanViewModel.BACKGROUND_COLOR)));
            }

            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(z2);
            if (z) {

                Window window3 = dialog.getWindow();
                if (window3 != null) {
                    Window window4 = dialog.getWindow();
                    WindowManager.LayoutParams attributes = window4 != null ? window4.getAttributes() : null;

                    if (attributes != null) {
                        attributes.width = -1;
                    }
                    window3.setAttributes(attributes);
                }
                Window window5 = dialog.getWindow();
                if (window5 != null) {
                    View decorView = window5.getDecorView();
                    if (decorView != null) {
                        decorView.setPadding(i2, 0, i2, 0);
                    }
                }
            }
        }
    }
}
