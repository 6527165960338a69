/*
 * Static single-call adapters: a day-first timestamp formatter, media seeking, text justification,
 * color-space queries and construction, autofill enabling on a ScanFragment, a high-importance
 * notification channel and an audio-focus builder tweak. Each method passes its arguments through
 * unchanged and returns the platform result, if there is one.
 */
package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;
import android.media.MediaPlayer;
import android.text.StaticLayout;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;

import java.time.format.DateTimeFormatter;

import android.view.View;
import java.util.function.DoubleUnaryOperator;

public final class ChannelFactory {
	public static DateTimeFormatter createDayFirstTimestampFormatter() {
		return DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
	}

	public static void seekToPosition(MediaPlayer player, long position) {
		// SEEK_CLOSEST_SYNC picks whichever sync frame is nearest to position, whether before or
		// after it.
		player.seekTo(position, MediaPlayer.SEEK_CLOSEST_SYNC);
	}

	public static void applyJustificationMode(StaticLayout.Builder builder, int mode) {
		builder.setJustificationMode(mode);
	}

    public static void checkDidCrash(RenderProcessGoneDetail detail) {
        detail.didCrash();
    }
	public static float getMinColorValue(ColorSpace space) {
		// Reads only component 0, the first channel of the space; other components can have
		// different ranges.
		return space.getMinValue(0);
	}

	public static ColorSpace.Rgb createRgbColorSpaceFromParams(String name, float[] primaries, float[] whitePoint, DoubleUnaryOperator transferParameters, DoubleUnaryOperator observer, float luminance, float scale) {
		return new ColorSpace.Rgb(name, primaries, whitePoint, transferParameters, observer, luminance, scale);
	}

	/**
	 * AutofillSessionImpl calls this from its constructor, so every session marks its fragment as
	 * important for autofill.
	 */
	public static void enableAutofill(View fragment) {
		fragment.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
	}

	public final static NotificationChannel createAvailabilityChannel(String name) {
		// IMPORTANCE_HIGH lets notifications on this channel make sound and show as heads-up.
		return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
	}

	public static AudioFocusRequest.Builder disableWillPauseWhenDucked(AudioFocusRequest.Builder builder) {
		// Returns the same builder, so further setters can be chained on the result.
		return builder.setWillPauseWhenDucked(false);
	}
}
