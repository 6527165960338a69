package app.tracking;

import android.view.View;

import bounds.BoundsJson;

import org.json.JSONObject;

/**
 * Describes a view's on-screen position and size as JSON.
 */
public final class ViewLocator {
    public final int[] location;

    public ViewLocator() {
        this.location = new int[2];
    }

    // A null view is described with all values 0.
    public final JSONObject describeView(final View view) {
        if (view == null) {
            return BoundsJson.of(0, 0, 0, 0);
        }
        final int width = view.getWidth();
        final int height = view.getHeight();
        final int[] location = this.location;
        view.getLocationOnScreen(location);
        return BoundsJson.of(location[0], location[1], width, height);
    }
}
