/*
 * Sizes the wrapped layout from a painter and the incoming constraints, then draws that painter
 * scaled and aligned before the child content. measure and onNodeChanged share one rule: each
 * specified intrinsic dimension is kept, a missing one is borrowed from the available size, and
 * sizeScaler fits the result. All state sits in public mutable fields, which must be set before
 * either method runs.
 */
package AlvaLix;

import constraints.Constraints;

import drawing.Painter;

import app.migration.FocusSearcher;

import geometry.DialogContinuation;
import Pritatra.GeneralUtils;
import Pritatra.RangeUtils;

import graphics.ColorFilter;

import layout.ContentDrawScope;
import app.layout.LayoutListener;
import layout.LayoutModifier;
import layout.MeasureScope;

import measure.FileEmptyStateObserver;
import measure.LayoutKt;
import measure.Placeable;
import measure.SettingsFragment;
import measure.SizeScaler;

import scaling.ScaleFactors;

import ui.Alignment;
import ui.Modifier;

public final class PainterModifier extends Modifier.Node implements LayoutModifier, LayoutListener {
    public ColorFilter colorFilter;
    public Alignment alignment;
    public float alpha;
    public boolean sizeToIntrinsics;
    public SizeScaler sizeScaler;
    public Painter painter;

    // True when the packed size is set and its width is finite.
    public static boolean hasSpecifiedWidth(long size) {
        if (!DialogContinuation.equalsPacked(size, 9205357640488583168L)) {
            float widthOf = DialogContinuation.widthOf(size);
            if (!Float.isInfinite(widthOf) && !Float.isNaN(widthOf)) {
                return true;
            }
        }
        return false;
    }

    // True when the packed size is set and its height is finite.
    public static boolean hasSpecifiedHeight(long size) {
        if (!DialogContinuation.equalsPacked(size, 9205357640488583168L)) {
            float heightOf = DialogContinuation.heightOf(size);
            if (!Float.isInfinite(heightOf) && !Float.isNaN(heightOf)) {
                return true;
            }
        }
        return false;
    }

    @Override // layout.LayoutModifier
    public final FileEmptyStateObserver measure(MeasureScope measureScope, SettingsFragment settingsFragment, long constraints) {
        boolean hasBoundedSize = Constraints.hasBoundedWidth(constraints) && Constraints.hasBoundedHeight(constraints);
        boolean hasFixedSize = Constraints.hasFixedWidth(constraints) && Constraints.hasFixedHeight(constraints);
        long measureConstraints;
        // Intrinsic sizing runs when sizeToIntrinsics is on and the painter reports a size other
        // than the sentinel, or when either axis is unbounded. A fixed size on both axes always
        // takes the else branch.
        if ((this.sizeToIntrinsics && this.painter.getIntrinsicSize() != 9205357640488583168L || !hasBoundedSize) && !hasFixedSize) {
            long intrinsicSize = this.painter.getIntrinsicSize();
            // A missing intrinsic dimension falls back to the constraint minimum, so an
            // unspecified painter on unbounded constraints starts from the minimums.
            int width = hasSpecifiedWidth(intrinsicSize) ? Math.round(DialogContinuation.widthOf(intrinsicSize)) : Constraints.minWidth(constraints);
            int height = hasSpecifiedHeight(intrinsicSize) ? Math.round(DialogContinuation.heightOf(intrinsicSize)) : Constraints.minHeight(constraints);
            long size = GeneralUtils.pack(FocusSearcher.constrainWidth(width, constraints), FocusSearcher.constrainHeight(height, constraints));
            if (this.sizeToIntrinsics && this.painter.getIntrinsicSize() != 9205357640488583168L) {
                // The source size keeps each specified intrinsic dimension and borrows the
                // constrained size for the others, then the scaler fits it into the constrained
                // size. With 100x50 intrinsics inside 0..500 by 0..300, both sizes stay 100x50,
                // and a scale factor of 2 would give 200x100.
                long srcSize = GeneralUtils.pack(!hasSpecifiedWidth(this.painter.getIntrinsicSize()) ? DialogContinuation.widthOf(size) : DialogContinuation.widthOf(this.painter.getIntrinsicSize()), !hasSpecifiedHeight(this.painter.getIntrinsicSize()) ? DialogContinuation.heightOf(size) : DialogContinuation.heightOf(this.painter.getIntrinsicSize()));
                // A zero-width or zero-height target yields 0L without asking the scaler to fit
                // into nothing.
                size = (DialogContinuation.widthOf(size) == 0.0f || DialogContinuation.heightOf(size) == 0.0f) ? 0L : ScaleFactors.times(srcSize, this.sizeScaler.computeScaleFactor(srcSize, size));
            }
            // The scaled result is rounded and clamped back into the incoming constraints before
            // reaching copyWithMinSize, so scaling cannot push the child outside them.
            measureConstraints = Constraints.copyWithMinSize(FocusSearcher.constrainWidth(Math.round(DialogContinuation.widthOf(size)), constraints), FocusSearcher.constrainHeight(Math.round(DialogContinuation.heightOf(size)), constraints), constraints);
        } else {
            measureConstraints = Constraints.copyWithMinSize(Constraints.maxWidth(constraints), Constraints.maxHeight(constraints), constraints);
        }
        final Placeable placeable = settingsFragment.measure(measureConstraints);
        return LayoutKt.layout(measureScope, placeable.width, placeable.height, new CacheManager(placeable));
    }

    @Override // app.layout.LayoutListener
    public final void onNodeChanged(ContentDrawScope scope) {
        // Unlike measure, this method does not consult sizeToIntrinsics; the draw area supplies
        // any missing dimensions.
        long intrinsicSize = this.painter.getIntrinsicSize();
        long srcSize = GeneralUtils.pack(hasSpecifiedWidth(intrinsicSize) ? DialogContinuation.widthOf(intrinsicSize) : DialogContinuation.widthOf(scope.drawScope.getSize()), hasSpecifiedHeight(intrinsicSize) ? DialogContinuation.heightOf(intrinsicSize) : DialogContinuation.heightOf(scope.drawScope.getSize()));
        long scaledSize = (DialogContinuation.widthOf(scope.drawScope.getSize()) == 0.0f || DialogContinuation.heightOf(scope.drawScope.getSize()) == 0.0f) ? 0L : ScaleFactors.times(srcSize, this.sizeScaler.computeScaleFactor(srcSize, scope.drawScope.getSize()));
        // Alignment receives the rounded scaled size and the area size as packed ints. A centering
        // alignment with 100x100 inside 200x100 would give an offset of 50, 0.
        long offset = this.alignment.align(RangeUtils.packInts(Math.round(DialogContinuation.widthOf(scaledSize)), Math.round(DialogContinuation.heightOf(scaledSize))), RangeUtils.packInts(Math.round(DialogContinuation.widthOf(scope.drawScope.getSize())), Math.round(DialogContinuation.heightOf(scope.drawScope.getSize()))), scope.getLayoutDirection());
        // Offset x sits in the high 32 bits and y in the low 32 bits.
        float dx = (int) (offset >> 32);
        float dy = (int) (offset & 4294967295L);
        scope.drawScope.drawContext.transform.translate(dx, dy);
        try {
            this.painter.draw(scope, scaledSize, this.alpha, this.colorFilter);
        } finally {
            scope.drawScope.drawContext.transform.translate(-dx, -dy);
        }
        // Child content is drawn after the painter, so it appears on top.
        scope.drawContent();
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    public final String toString() {
        return "PainterModifier(painter=" + this.painter + ", sizeToIntrinsics=" + this.sizeToIntrinsics + ", alignment=" + this.alignment + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ')';
    }
}
