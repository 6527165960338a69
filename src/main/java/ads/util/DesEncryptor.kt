/*
 * Encrypts a UTF-8 string with DES in CBC mode with PKCS5 padding, using the key bytes as both key
 * and IV, and returns the ciphertext as uppercase hex.
 */
package ads.util

import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec

object DesEncryptor {


    @JvmStatic
    fun encryptDesHex(input: String, key: String?): String {
        // A null or empty key returns an empty string, the same result as a failed encryption, so
        // callers cannot tell these cases apart.
        if (key.isNullOrEmpty()) return ""
        val byteInput = input.toByteArray(Charsets.UTF_8)

        val encryptedBytes: ByteArray? = try {
            val keyBytes = key.toByteArray(Charsets.UTF_8)
            // A key shorter than eight bytes makes DESKeySpec throw, and the catch below turns
            // that into an empty result.
            val desKeySpec = DESKeySpec(keyBytes)
            val iv = IvParameterSpec(keyBytes)

            val keyFactory = SecretKeyFactory.getInstance("DES")
            val secretKey = keyFactory.generateSecret(desKeySpec)
            val cipher = Cipher.getInstance("DES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv)
            cipher.doFinal(byteInput)

        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }

        if (encryptedBytes == null) return ""

        val hexBuilder = StringBuilder()
        for (byte in encryptedBytes) {
            // Masking with 0xFF maps a negative byte into 0..255, and the padding keeps two digits
            // per byte. For example, byte -1 gives ff, then FF, and byte 10 gives a, then 0A.
            var hex = Integer.toHexString(byte.toInt() and 0xFF)
            if (hex.length == 1) hex = "0$hex"
            hexBuilder.append(hex.uppercase(Locale.getDefault()))
        }
        return hexBuilder.toString()
    }
}
