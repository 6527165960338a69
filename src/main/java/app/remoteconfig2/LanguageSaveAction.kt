package app.remoteconfig2

/** How the config request signs the device: a digest of the Android id, brand and model. */
object LanguageSaveAction {
    /** The digest the app hashes the same three values with for its device id (ads.util.DeviceInfo). */
    const val digestAlgorithm: String = "MD5"
}
