/*
 * Declares a buffered byte source over this package's Source and NIO's ReadableByteChannel,
 * exposing the okio Buffer it reads through. Its methods test for exhaustion, request or require
 * bytes, read fixed-width integers, byte strings, arrays, charset text, strict UTF-8 lines and
 * decimal or hexadecimal numbers, and select, skip or compare bytes. peek returns an okio
 * PeekSource and inputStream a java.io InputStream.
 */
package app.io.buffer;

import okio.Buffer;
import okio.ByteString;
import okio.Options;
import okio.PeekSource;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

import org.jetbrains.annotations.NotNull;

public interface BufferedSource extends Source, ReadableByteChannel {
    @NotNull Buffer getBuffer();
    boolean exhausted() throws IOException;
    /**
     * Returns nothing, so a shortfall can only be reported by throwing; request below reports it
     * as a boolean instead.
     */
    void require(long byteCount) throws IOException;
    boolean request(long byteCount) throws IOException;
    byte readByte() throws IOException;
    short readShort() throws IOException;
    int readInt() throws IOException;
    long readLong() throws IOException;
    @NotNull ByteString readByteString() throws IOException;
    /**
     * The overload without a count takes no length argument, while this one bounds the read to
     * byteCount bytes.
     */
    @NotNull ByteString readByteString(long byteCount) throws IOException;
    int select(@NotNull Options options) throws IOException;
    @NotNull byte[] readByteArray() throws IOException;
    void readFully(@NotNull byte[] sink) throws IOException;
    void readFullyInto(@NotNull Buffer sink, long byteCount) throws IOException;
    @NotNull String readString(@NotNull Charset charset) throws IOException;
    @NotNull String readUtf8LineStrict() throws IOException;
    /**
     * Same read as the no-argument overload, with a long limit passed in as well.
     */
    @NotNull String readUtf8LineStrict(long limit) throws IOException;
    long readDecimalLong() throws IOException;
    long readHexadecimalUnsignedLong() throws IOException;
    void skip(long byteCount) throws IOException;
    boolean rangeEquals(long offset, @NotNull ByteString bytes) throws IOException;
    @NotNull PeekSource peek();
    @NotNull InputStream inputStream();
}
