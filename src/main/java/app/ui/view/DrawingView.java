package app.ui.view;

import android.content.Context;
import android.graphics.Canvas;

/**
 * Container that draws none of its children.
 */
public final class DrawingView extends ContainerView {
    public DrawingView(final Context context) {
        super(context);
    }

    @Override
    public final void dispatchDraw(final Canvas canvas) {
    }
}
