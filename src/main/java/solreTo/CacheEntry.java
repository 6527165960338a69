package solreTo;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CacheEntry implements Comparable<CacheEntry> {

    public final @Nullable String key;
    public final long size;
    public final @NotNull String path;
    public final long lastModified;
    public final @Nullable String etag;
    public final int version;
    public final long timestamp;

    public @Nullable Bitmap bitmap;
    public @Nullable byte[] data;
    public int rank;
    /** The order key of a group's entries (ScanItemComparator): the time the image was taken. */
    public final long sortKey;

    public CacheEntry() {
        this(null, 0L, null, 0L, null, 0, 0L, 2047);
    }

    /** Each bit set in {@code defaults} replaces the matching argument with its default value. */
    public CacheEntry(@Nullable String key, long size, String path, long lastModified, @Nullable String etag, int version, long timestamp, int defaults) {
        this.key = (defaults & 1) != 0 ? "" : key;
        this.size = (defaults & 2) != 0 ? 0L : size;
        this.path = (defaults & 4) != 0 ? "" : path;
        this.lastModified = (defaults & 8) != 0 ? 0L : lastModified;
        this.etag = (defaults & 0x10) != 0 ? "" : etag;
        this.version = (defaults & 0x20) != 0 ? -1 : version;
        this.timestamp = (defaults & 0x40) != 0 ? 0L : timestamp;
        this.rank = -1;
        this.sortKey = this.timestamp;
    }

    /** The image's sharpness (Laplacian variance, ImageIndexer.measureVariance): its rank; -1 until measured. */
    public int getVariance() {
        return rank;
    }

    public void setVariance(int variance) {
        this.rank = variance;
    }

    @Override
    public int compareTo(CacheEntry other) {
        return (this.timestamp - other.timestamp > 0 ? 1 : (this.timestamp == other.timestamp ? 0 : -1));
    }
}
