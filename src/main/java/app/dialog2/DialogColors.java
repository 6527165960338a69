package app.dialog2;

import android.graphics.Color;

// Holds two ARGB color values.
public final class DialogColors {
	public final static int OVERLAY_LIGHT
		= Color.argb(230, 255, 255, 255);      // 90% opaque white

	public final static int OVERLAY_DARK
		= Color.argb(128, 27, 27, 27);     // 50% opaque near black
}
