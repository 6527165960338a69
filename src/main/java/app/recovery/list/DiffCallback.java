package app.recovery.list;

import androidx.recyclerview.widget.DiffUtil;

/**
 * {@link DiffUtil.Callback} with its members under the obfuscated names the decompiled list
 * callbacks override (build/RENAMES.md, "Second pass").
 */
public abstract class DiffCallback extends DiffUtil.Callback {
    /** {@link DiffUtil.Callback#areContentsTheSame}. */
    public abstract boolean L(int oldItemPosition, int newItemPosition);

    /** {@link DiffUtil.Callback#areItemsTheSame}. */
    public abstract boolean AWoM(int oldItemPosition, int newItemPosition);

    /** {@link DiffUtil.Callback#getOldListSize}. */
    public abstract int he41V68FLB4ICETsPDPS();

    /** {@link DiffUtil.Callback#getNewListSize}. */
    public abstract int Nns();

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return L(oldItemPosition, newItemPosition);
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return AWoM(oldItemPosition, newItemPosition);
    }

    @Override
    public final int getOldListSize() {
        return he41V68FLB4ICETsPDPS();
    }

    @Override
    public final int getNewListSize() {
        return Nns();
    }
}
