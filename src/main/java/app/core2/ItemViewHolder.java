package app.core2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The views of a screen's native-ad layout, handed to the loaded native ad to fill: the screen's
 * container ({@link #parent}), the inflated layout ({@link #rootView}), the icon frame, the
 * headline, the body, the media container and the call to action. The AdMob renderer reads the
 * same views under its own names (adLayout, iconContainer, headline, body, mediaContainer,
 * callToAction).
 */
public final class ItemViewHolder {
    public ViewGroup parent;
    public View rootView;
    public FrameLayout frame;
    public TextView title;
    public TextView subtitle;
    public FrameLayout container;
    public TextView caption;

    /** The inflated layout (Pangle's name for {@link #rootView}). */
    public View contentView;

    public View getAdLayout() {
        return rootView;
    }

    public ViewGroup getIconContainer() {
        return frame;
    }

    public TextView getHeadline() {
        return title;
    }

    public TextView getBody() {
        return subtitle;
    }

    public ViewGroup getMediaContainer() {
        return container;
    }

    public TextView getCallToAction() {
        return caption;
    }
}
