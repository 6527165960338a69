/*
 * Declares the byte source contract: read takes an okio Buffer and a byteCount and returns a long,
 * and timeout exposes an okio Timeout.
 */
package app.io.buffer;

import okio.Buffer;
import okio.Timeout;

import java.io.Closeable;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface Source extends Closeable {
    long read(@NotNull Buffer sink, long byteCount) throws IOException;
    @NotNull Timeout timeout();
}
