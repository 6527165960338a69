/*
 * Static adapters for audio focus requests, a bitmap option reset, a fixed half-hour Duration,
 * canvas clipping, registration of an IPBroadcastReceiver and a slash date-time formatter.
 */
package compat;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import com.bytedance.sdk.openadsdk.oem.IPBroadcastReceiver;

import java.time.Duration;
import java.time.format.DateTimeFormatter;

public final class ReferrerInfo {
	public static void requestAudioFocus(AudioManager manager, AudioFocusRequest request) {
		// Focus gained here is released by AdFactory.abandonFocusRequest when it is given the same
		// request object.
		manager.requestAudioFocus(request);
	}

	public static void clearPreferredColorSpace(BitmapFactory.Options options) {
		options.inPreferredColorSpace = null;
	}

	public static Duration getThirtyMinuteDuration() {
		return Duration.ofMinutes(30);
	}

	public static void clipOutRect(Canvas canvas, RectF rect) {
		// Removes rect from the current clip, so later drawing skips that area until the canvas is
		// restored.
		canvas.clipOutRect(rect);
	}

	public static void registerAdReceiver(Context context, IPBroadcastReceiver receiver, IntentFilter filter) {
		// Registered as exported, so matching broadcasts sent by other apps are also delivered to
		// receiver.
		context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
	}

	public static DateTimeFormatter createSlashTimeFormatter() {
		return DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
	}
}
