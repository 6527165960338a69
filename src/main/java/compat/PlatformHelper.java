/*
 * Static one-call wrappers over Android and java.time APIs: an ISO-style local date-time
 * formatter, receiver registration that accepts only the app's own broadcasts, and lookup of a
 * notification channel by a fixed id.
 */
package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.time.format.DateTimeFormatter;

public final class PlatformHelper {
	public static void doNothing() {
	}

	public static DateTimeFormatter createIsoFormatter() {
		return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
	}

	public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
		context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
	}

	public static NotificationChannel getFallbackChannel(NotificationManager manager) {
		// Uses the same id as SystemServiceHelper.createFallbackChannel; the manager returns null
		// if no channel with this id exists.
		return manager.getNotificationChannel("fcm_fallback_notification_channel");
	}
}
