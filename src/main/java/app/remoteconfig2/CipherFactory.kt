/*
 * Builds a javax.crypto Cipher from a UTF-8 key string, an operation mode and a nonce used as the
 * IV. The key's byte length is checked against AttestationCallback.allowedKeyLengths first, and
 * the algorithm and transformation come from fixed companion fields.
 */
package app.remoteconfig2

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class CipherFactory {
    val random = SecureRandom()

    companion object {
        @JvmField
        val algorithm: String = CN.Nns_2.Hi("")
        @JvmField
        val transformation: String = CN.Nns_2.Hi("")

        @JvmStatic
        fun createCipher(appKey: String, opmode: Int, nonce: ByteArray): Cipher {
            val keyBytes = appKey.toByteArray(Charsets.UTF_8)
            // The check counts UTF-8 bytes rather than characters, so a key with multi-byte
            // characters is longer than its string length; a disallowed length throws
            // IllegalArgumentException before any cipher is created.
            require(keyBytes.size in AttestationCallback.allowedKeyLengths) {
                CN.Nns_2.Hi("")
            }
            return Cipher.getInstance(transformation).apply {
                init(opmode, SecretKeySpec(keyBytes, algorithm), IvParameterSpec(nonce))
            }
        }
    }
}
