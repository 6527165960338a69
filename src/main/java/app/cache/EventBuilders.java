/*
 * Static helpers that pass their arguments unchanged to Android media-metrics and ContentInfo
 * builder constructors and setters. Callers reach these API-level-specific classes through one
 * place. warmUp has an empty body.
 */
package app.cache;

import android.content.ClipData;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import android.view.ContentInfo;

public final class EventBuilders {
    public static void warmUp() {}

    public static void setTrackBitrate(TrackChangeEvent.Builder builder, int i) {
        builder.setBitrate(i);
    }

    public static ContentInfo.Builder createContentInfoBuilder(ClipData clipData, int i) {
        return new ContentInfo.Builder(clipData, i);
    }

    public static PlaybackErrorEvent.Builder createPlaybackErrorBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static void setNetworkTransferDuration(PlaybackMetrics.Builder builder, long j) {
        builder.setNetworkTransferDurationMillis(j);
    }
}
