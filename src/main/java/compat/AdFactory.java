/*
 * Static adapters for audio focus, notification channels, date formatters, symbolic links,
 * receiver registration on a LoadingActivity and bitmap option resets. Each method forwards
 * straight to one platform or java.nio call. abandonFocusRequest releases focus held by the
 * request object that was passed to ReferrerInfo.requestAudioFocus.
 */
package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import com.mbridge.msdk.out.LoadingActivity;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.time.format.DateTimeFormatter;

public final class AdFactory {
	public static void abandonFocusRequest(AudioManager manager, AudioFocusRequest request) {
		// request has to be the same object that was granted focus; a different object releases
		// nothing.
		manager.abandonAudioFocusRequest(request);
	}

	public static NotificationChannel createChannel(String id, String name) {
		return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
	}

	public static DateTimeFormatter createChineseDateTimeFormatter() {
		return DateTimeFormatter.ofPattern("yyyy年M月d日 HH:mm:ss");
	}

	public static void createSymbolicLink(Path link, Path target, FileAttribute[] attrs) throws IOException {
		// Throws FileAlreadyExistsException, which is an IOException, if link already exists;
		// attrs may be an empty array.
		Files.createSymbolicLink(link, target, attrs);
	}

	public static AudioFocusRequest.Builder createTransientFocusBuilder() {
		// AUDIOFOCUS_GAIN_TRANSIENT asks for focus for a short time, unlike the open-ended gain in
		// SystemServiceHelper.createAudioFocusBuilder.
		return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
	}

	public static void registerActivityReceiver(LoadingActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
		activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
	}

	public static DateTimeFormatter createIsoDateTimeFormatter() {
		return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	}

	public static DateTimeFormatter createUsDateFormatter() {
		return DateTimeFormatter.ofPattern("MM/dd/yyyy");
	}

	public static void clearOutConfig(BitmapFactory.Options options) {
		// outConfig is an output field that decoding fills in; setting it to null clears the
		// result of an earlier decode.
		options.outConfig = null;
	}

	public static void doNothing() {
	}
}
