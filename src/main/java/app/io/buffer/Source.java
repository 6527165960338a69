package app.io.buffer;

import java.io.Closeable;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface Source extends Closeable {
    long read(@NotNull Buffer sink, long byteCount) throws IOException;
    @NotNull Timeout timeout();
}
