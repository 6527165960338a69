/*
 * Static helpers that hex-encode byte arrays, widen an int[] or long[] held as a Serializable to
 * long[], and pass file-descriptor and metadata-retriever calls straight through to
 * android.system.Os and MediaMetadataRetriever.
 */
package PriraTix;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;
import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;
import java.io.Serializable;

public final class MediaUtils {

    /**
     * Each byte becomes exactly two lowercase hex digits, because %x on a Byte formats its
     * unsigned value. For example, {-1, 10} gives "ff0a". A null array throws at data.length.
     */
    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (int i = 0; i < data.length; i++) {
            sb.append(String.format("%02x", Byte.valueOf(data[i])));
        }
        return sb.toString();
    }

    /**
     * Returns a widened copy for int[], so {1, -2} becomes {1L, -2L}. A long[] comes back as the
     * same instance, and any other value, including null, gives null.
     */
    public static long[] toLongArray(Serializable value) {
        if (value instanceof int[]) {
            int[] ints = (int[]) value;
            long[] longs = new long[ints.length];
            for (int i = 0; i < ints.length; i++) {
                longs[i] = ints[i];
            }
            return longs;
        }
        if (value instanceof long[]) {
            return (long[]) value;
        }
        return null;
    }

    public static final class FileDescriptorOs {
        /**
         * The duplicate is a separate descriptor and needs its own closeFd call.
         */
        public static FileDescriptor duplicate(FileDescriptor fd) throws ErrnoException {
            return Os.dup(fd);
        }

        public static long seek(FileDescriptor fd, long offset, int whence) throws ErrnoException {
            return Os.lseek(fd, offset, whence);
        }

        public static void closeFd(FileDescriptor fd) throws ErrnoException {
            Os.close(fd);
        }
    }

    public static final class MediaRetrieverHelper {
        public static void setDataSource(MediaMetadataRetriever retriever, MediaDataSource dataSource) {
            retriever.setDataSource(dataSource);
        }
    }
}
