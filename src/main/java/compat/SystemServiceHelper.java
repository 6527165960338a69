/*
 * Static helpers that build or configure platform objects: notification channels and channel ids,
 * audio-focus requests, receiver registration with explicit export flags, bitmap decode options, a
 * Korean date formatter and one-shot vibrations. Nothing is cached; each call only creates or
 * changes the object passed in or returned. Channel ids must match the ids used in lookups, as the
 * fallback id here matches PlatformHelper.getFallbackChannel.
 */
package compat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.VibrationEffect;

import com.priratec.recovery.valuesper.MainApplication;

import java.time.format.DateTimeFormatter;

public final class SystemServiceHelper {
	public static void setNotificationChannelId(Notification.Builder builder, String channelId) {
		builder.setChannelId(channelId);
	}

	public static NotificationChannel createFallbackChannel(String name) {
		return new NotificationChannel("fcm_fallback_notification_channel", name, NotificationManager.IMPORTANCE_DEFAULT);
	}

	public static AudioFocusRequest.Builder disableAcceptsDelayedFocusGain(AudioFocusRequest.Builder builder) {
		return builder.setAcceptsDelayedFocusGain(false);
	}

	public static Intent registerStickyReceiver(Context context, IntentFilter filter) {
		// A null receiver registers nothing and only returns the current sticky Intent matching
		// filter, or null if there is none.
		return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
	}

	public static void clearOutColorSpace(BitmapFactory.Options options) {
		options.outColorSpace = null;
	}

	public static AudioFocusRequest.Builder createAudioFocusBuilder() {
		// AUDIOFOCUS_GAIN asks for focus with no set end, unlike the transient gain in
		// AdFactory.createTransientFocusBuilder.
		return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
	}

	public static void registerReceiverExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
		// RECEIVER_EXPORTED lets broadcasts from other apps reach receiver, unlike the
		// NOT_EXPORTED registrations elsewhere in this class.
		context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
	}

	public static DateTimeFormatter createKoreanDateFormatter() {
		return DateTimeFormatter.ofPattern("yyyy년M월d일");
	}

	public static void registerReceiverOnApp(MainApplication application, BroadcastReceiver receiver, IntentFilter filter) {
		application.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
	}

	public static NotificationChannel createChannel(int importance, String id, String name) {
		// The parameter order differs from the NotificationChannel constructor: importance comes
		// first here and last there.
		return new NotificationChannel(id, name, importance);
	}

	public static VibrationEffect createVibration(int amplitude, long duration) {
		// Arguments are swapped on the way through: createOneShot takes the duration in
		// milliseconds first, then an amplitude from 1 to 255 or DEFAULT_AMPLITUDE.
		return VibrationEffect.createOneShot(duration, amplitude);
	}
}
