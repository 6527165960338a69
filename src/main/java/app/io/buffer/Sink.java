/*
 * Declares the byte sink contract: write takes byteCount bytes from an okio Buffer, and the sink
 * is Closeable and Flushable with an okio Timeout.
 */
package app.io.buffer;

import okio.Buffer;
import okio.Timeout;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface Sink extends Closeable, Flushable {
    void write(@NotNull Buffer source, long byteCount) throws IOException;
    void flush() throws IOException;
    @NotNull
    Timeout timeout();
    void close() throws IOException;
}
