/*
 * Static pass-throughs to single Android or java.time calls, grouped only by sharing this class.
 * They cover day-first, Chinese and US slash date formatters, WebView and notification-channel
 * settings, a custom RGB color space and media seeking. None of them keeps state.
 */
package compat;

import android.app.NotificationChannel;
import android.graphics.ColorSpace;
import android.media.MediaPlayer;
import android.webkit.WebSettings;

import java.time.format.DateTimeFormatter;

public final class AppConfigHelper {
	public static void doNothing() {
	}

	public static DateTimeFormatter createDayFirstDateFormatter() {
		return DateTimeFormatter.ofPattern("dd-MM-yyyy");
	}

	public static void disableSafeBrowsing(WebSettings settings) {
		settings.setSafeBrowsingEnabled(false);
	}

	public static DateTimeFormatter createChineseDateFormatter() {
		// Single-letter M and d print without zero padding, so month 3 and day 5 appear as 3 and 5
		// rather than 03 and 05.
		return DateTimeFormatter.ofPattern("yyyy年M月d日");
	}

	public static void hideBadge(NotificationChannel channel) {
		channel.setShowBadge(false);
	}

	public static ColorSpace.Rgb createRgbColorSpace(String name, float[] primaries, float[] whitePoint, ColorSpace.Rgb.TransferParameters transferParameters) {
		return new ColorSpace.Rgb(name, primaries, whitePoint, transferParameters);
	}

	public static void seekMediaPlayer(MediaPlayer player, long position) {
		// SEEK_NEXT_SYNC lands on the first sync frame at or after position, in milliseconds, so
		// playback may start later than asked.
		player.seekTo(position, MediaPlayer.SEEK_NEXT_SYNC);
	}

	public static DateTimeFormatter createSlashDateTimeFormatter() {
		return DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss");
	}
}
