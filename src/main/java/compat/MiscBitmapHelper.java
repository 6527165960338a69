/*
 * Static helpers for a channel lookup, Chinese and compact date formatters, and bitmap creation
 * with an explicit color space.
 */
package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import java.time.format.DateTimeFormatter;

public final class MiscBitmapHelper {
	public final static NotificationChannel getAvailabilityChannel(NotificationManager manager) {
        return manager.getNotificationChannel("com.google.android.gms.availability");
    }

	public static DateTimeFormatter createChineseFullFormatter() {
		// Hours, minutes and seconds are not zero-padded, so 9:05:03 prints as 9时5分3秒.
		return DateTimeFormatter.ofPattern("yyyy年M月d日 H时m分s秒");
	}

	public static Bitmap createBitmap(int width, int height, Bitmap.Config config, boolean hasAlpha, ColorSpace colorSpace) {
		// With null display metrics, the density is not taken from a display; hasAlpha and
		// colorSpace pass through unchanged.
		return Bitmap.createBitmap(null, width, height, config, hasAlpha, colorSpace);
	}

	public static DateTimeFormatter createDayMonthYearFormatter() {
		return DateTimeFormatter.ofPattern("dd/MM/yyyy");
	}

	public static DateTimeFormatter createCompactDateFormatter() {
		// Eight digits with no separators, so year 2024, month 3, day 5 gives 20240305.
		return DateTimeFormatter.ofPattern("yyyyMMdd");
	}
}
