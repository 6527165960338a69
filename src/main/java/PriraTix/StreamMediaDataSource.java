package PriraTix;

import android.media.MediaDataSource;

import java.io.IOException;

/** Media data source reading sequentially from a seekable stream; a position of -1 marks it unusable. */
public final class StreamMediaDataSource extends MediaDataSource {
    public long position;
    public final AttestationCallback.SeekableStream stream;

    public StreamMediaDataSource(AttestationCallback.SeekableStream stream) {
        this.stream = stream;
    }

    @Override // java.io.Closeable
    public final void close() throws IOException {
    }

    @Override // android.media.MediaDataSource
    public final int readAt(long pos, byte[] buffer, int offset, int size) throws IOException {
        if (size == 0) {
            return 0;
        }
        if (pos < 0L) {
            return -1;
        }
        long current = this.position;
        AttestationCallback.SeekableStream stream = this.stream;
        try {
            if (current != pos) {
                // Positions beyond what the stream still holds cannot be reached
                if (current >= 0L && pos >= current + stream.input.available()) {
                    return -1;
                }
                stream.seek(pos);
                this.position = pos;
            }
            int read = stream.read(buffer, offset, size > stream.input.available() ? stream.input.available() : size);
            if (read >= 0) {
                this.position += (long) read;
                return read;
            }
        } catch (IOException e) {
            // Treated like end of stream below
        }
        this.position = -1L;
        return -1;
    }

    @Override // android.media.MediaDataSource
    public final long getSize() throws IOException {
        return -1L;
    }
}
