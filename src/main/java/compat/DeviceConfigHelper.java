/*
 * Static adapters for device and display configuration: Korean, dotted and slash date formatters,
 * bitmap color-space preference, screen receiver registration, transfer parameters, foreground
 * service start, media seeking, StrictMode detection, view focus and binder lookup. Each method
 * forwards to exactly one platform call or field assignment and keeps no state.
 */
package compat;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.StrictMode;
import android.view.View;

import androidx.core.app.JobIntentService;

import com.priratec.recovery.valuesper.helper.ScreenReceiver;

import java.time.format.DateTimeFormatter;

public final class DeviceConfigHelper {
	public static DateTimeFormatter createKoreanTimeFormatter() {
		return DateTimeFormatter.ofPattern("yyyy년M월d일 HH:mm:ss");
	}

	public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace inPreferredColorSpace) {
		// A null value lets the decoder keep the bitmap's own color space;
		// ReferrerInfo.clearPreferredColorSpace resets the field that way.
		options.inPreferredColorSpace = inPreferredColorSpace;
	}

	public static void registerScreenReceiver(Application application, ScreenReceiver receiver, IntentFilter filter) {
		// The screen receiver is registered as exported, so matching broadcasts from outside the
		// app can also reach it.
		application.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
	}

	public static DateTimeFormatter createDotDateFormatter() {
		return DateTimeFormatter.ofPattern("dd.MM.yyyy");
	}

	public static void setColorMode(Configuration configuration, int colorMode) {
		configuration.colorMode = colorMode;
	}

	public static ColorSpace.Rgb.TransferParameters createTransferParameters(double gamma, double a, double b, double c, double d, double e, double f) {
		return new ColorSpace.Rgb.TransferParameters(gamma, a, b, c, d, e, f);
	}

	public static void startForegroundServiceCompat(Context context, Intent serviceIntent) {
		// Once the service starts, it has to call startForeground within the platform's time
		// limit, or the system stops it.
		context.startForegroundService(serviceIntent);
	}

	public static void seekToStart(MediaPlayer player, long position) {
		// SEEK_PREVIOUS_SYNC lands on the last sync frame at or before position, so playback may
		// start earlier than asked.
		player.seekTo(position, MediaPlayer.SEEK_PREVIOUS_SYNC);
	}

	public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
		// Adds unbuffered I/O detection to the policy being built; builder is changed in place and
		// nothing is returned.
		builder.detectUnbufferedIo();
	}

	public static void setViewFocusable(int focusable, View view) {
		view.setFocusable(focusable);
	}

	public static DateTimeFormatter createSlashIsoDateFormatter() {
		return DateTimeFormatter.ofPattern("yyyy/MM/dd");
	}

	public static IBinder getServiceBinder(android.app.job.JobServiceEngine engine) {
		return engine.getBinder();
	}
}
