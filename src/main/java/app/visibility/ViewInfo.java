package app.visibility;

import BitHashUtil.AttributionData;

import android.view.View;

/** Immutable info about a {@link View}. */
public final class ViewInfo {
    /** Reference to the view. */
    public final viewref.AttestationCallback viewRef;

    /** Canonical name of view's {@link Class}. */
    public final String className;

    /** Type of the view. */
    public final AttributionData type;

    public ViewInfo(final View view) {
        this.type = AttributionData.OTHER;
        this.viewRef = new viewref.AttestationCallback(view);
        this.className = view.getClass().getCanonicalName();
    }
}
