/*
 * Holds the standard Base64 alphabet as UTF-8 bytes, built through okio's ByteString when the
 * class loads.
 */
package app.io.buffer;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

public final class Base64Alphabets {
    @NotNull
    public static final byte[] base64Alphabet = ByteString.Companion.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").toByteArray();

    static {
        // URL-safe alphabet; the encoded result is not kept
        ByteString.Companion.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
