/*
 * Declares a buffered byte sink that extends this package's Sink and NIO's WritableByteChannel. It
 * exposes an okio Buffer plus write methods for byte arrays, ByteStrings, UTF-8 text, fixed-width
 * integers, decimal and hexadecimal numbers, and whole Sources. Most writers return a
 * BufferedSink, so callers can chain calls; flush and the two emit methods are declared apart from
 * the writes.
 */
package app.io.buffer;

import okio.Buffer;
import okio.ByteString;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

import org.jetbrains.annotations.NotNull;

public interface BufferedSink extends Sink, WritableByteChannel {
    @NotNull Buffer getBuffer();
    @NotNull BufferedSink write(@NotNull byte[] source) throws IOException;
    void flush() throws IOException;
    @NotNull BufferedSink writeByteString(@NotNull ByteString byteString) throws IOException;
    @NotNull BufferedSink writeUtf8(@NotNull String string) throws IOException;
    /**
     * Unlike write(byte[]), this takes offset and byteCount before the array, so callers must pass
     * the arguments in that order.
     */
    @NotNull BufferedSink writeBytes(int offset, int byteCount, @NotNull byte[] source) throws IOException;
    /**
     * Returns a long rather than a BufferedSink, so a call to it ends a chain.
     */
    long writeAll(@NotNull Source source) throws IOException;
    @NotNull BufferedSink writeByte(int b) throws IOException;
    @NotNull BufferedSink writeShort(int s) throws IOException;
    @NotNull BufferedSink writeInt(int i) throws IOException;
    @NotNull BufferedSink writeDecimalLong(long v) throws IOException;
    @NotNull BufferedSink writeHexadecimalUnsignedLong(long v) throws IOException;
    @NotNull BufferedSink emit() throws IOException;
    @NotNull BufferedSink emitCompleteSegments() throws IOException;
}
