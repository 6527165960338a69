package app.core2

import ads2.AdSession

data class ToggleState(
    val active: Boolean,
    val session: AdSession
) {
    /** Whether the load filled (the callers' name for [active]). */
    @JvmField
    val enabled: Boolean = active

    /** The loaded session and whether it filled, as the bidding's backup and cache steps read them. */
    val config: AdSession get() = session
    val backupAdEnabled: Boolean get() = active
    val backupAd: AdSession get() = session

    companion object {
        /** The formats the bidding preloads (a bidding row's model): interstitial, native, banner. */
        @JvmField val defaultLocale = StorageType.SECONDARY
        @JvmField val secondaryLocale = StorageType.PRIMARY
        @JvmField val tertiaryLocale = StorageType.BANNER
    }
}
