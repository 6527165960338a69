package signing

import ads.util.DesEncryptor

/**
 * Signs the report bodies and the request info for the app's server: DES/CBC with the session's
 * key (key and IV), as upper-case hex; an empty result without a key.
 */
object RequestSigner {
    @JvmStatic
    fun sign(text: String, key: String?): String = DesEncryptor.encryptDesHex(text, key)

    @JvmStatic
    fun encryptDesHex(text: String, key: String?): String = DesEncryptor.encryptDesHex(text, key)
}
