/*
 * Static single-call adapters: dotted and millisecond date-time formatters, a job battery
 * constraint, a WebView renderer query, closest-frame media seeking, registration of a
 * NetworkMonitor.ActionReceiver and lookup of the offline notification channel. No state is kept
 * between calls.
 */
package compat;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.webkit.RenderProcessGoneDetail;

import java.time.format.DateTimeFormatter;

import app.connectivity.NetworkMonitor;

public final class CacheManager {
	public static DateTimeFormatter createDotDateTimeFormatter() {
		return DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss");
	}

	public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean required) {
		builder.setRequiresBatteryNotLow(required);
	}

	public static void getRendererPriority(RenderProcessGoneDetail detail) {
		detail.rendererPriorityAtExit();
	}

	public static DateTimeFormatter createMillisDateFormatter() {
		// SSS prints milliseconds padded to three digits, so 7 ms appears as .007.
		return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS");
	}

	public static void seekMediaPlayerTo(MediaPlayer player, long position) {
		// SEEK_CLOSEST decodes forward from a sync frame to the frame nearest position, which is
		// more exact but slower than the sync-only modes.
		player.seekTo(position, MediaPlayer.SEEK_CLOSEST);
	}

	public static void registerApplicationReceiver(Application application, NetworkMonitor.ActionReceiver receiver, IntentFilter filter) {
		application.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
	}

	public static NotificationChannel getOfflineChannel(NotificationManager manager) {
		// Returns null until a channel with this id, as created by
		// JobChannelHelper.createAdMobChannel, has been registered.
		return manager.getNotificationChannel("offline_notification_channel");
	}

	public static void doNothing() {
	}
}
