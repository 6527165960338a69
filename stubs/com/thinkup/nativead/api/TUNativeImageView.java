// Stand-in for the ThinkUp (TopOn) ad SDK (com.thinkup, not served on Maven Central): an image view that
// loads an address (the placeholder material has none, so it stays blank).
package com.thinkup.nativead.api;

import android.content.Context;
import android.widget.ImageView;

public class TUNativeImageView extends ImageView {
    public TUNativeImageView(Context context) {
        super(context);
    }

    public void setImage(String url) {}
}
