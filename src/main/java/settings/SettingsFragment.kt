package settings

/** A source of a time in milliseconds (PrideRen.TimeSource answers a fixed one). */
interface SettingsFragment {
    fun getTimeMillis(): Long
}
