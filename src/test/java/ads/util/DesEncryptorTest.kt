/*
 * Checks DesEncryptor.encryptDesHex against the JDK's own DES/CBC/PKCS5Padding cipher. The output
 * must be upper-case hex that decrypts back to the input when the key bytes serve as both key and
 * IV. A null or empty key must give an empty string.
 */
package ads.util

import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec
import org.junit.Assert.assertEquals
import org.junit.Test

class DesEncryptorTest {
    @Test
    fun encryptsToUpperHexThatTheKeyDecrypts() {
        val hex = DesEncryptor.encryptDesHex("{\"event\":\"open\"}", "k3y-8byt")
        assertEquals(hex.uppercase(), hex)
        val key = "k3y-8byt".toByteArray()
        val cipher = Cipher.getInstance("DES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec(key)), IvParameterSpec(key))
        val bytes = hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        assertEquals("{\"event\":\"open\"}", String(cipher.doFinal(bytes)))
    }

    @Test
    fun noKeyGivesAnEmptyString() {
        assertEquals("", DesEncryptor.encryptDesHex("data", null))
        assertEquals("", DesEncryptor.encryptDesHex("data", ""))
    }
}
