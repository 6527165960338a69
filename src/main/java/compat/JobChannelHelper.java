/*
 * Static helpers for a notification channel with a fixed offline id, a color space's upper bound,
 * a job storage constraint and a dash-separated day-first formatter.
 */
package compat;

import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.graphics.ColorSpace;

import java.time.format.DateTimeFormatter;

public final class JobChannelHelper {
	public static NotificationChannel createAdMobChannel(int importance) {
		// Uses the same id that CacheManager.getOfflineChannel looks up, so a channel created here
		// can be found there.
		return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
	}

	public static float getMaxColorValue(ColorSpace space) {
		return space.getMaxValue(0);
	}

	public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean required) {
		builder.setRequiresStorageNotLow(required);
	}

	public static DateTimeFormatter createDashDateTimeFormatter() {
		return DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");
	}
}
