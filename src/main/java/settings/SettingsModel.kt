package settings

/**
 * The app's switches that screens read when they lay out an ad (Koin hands out one). [options]
 * chooses the native ad's layout: the grid layout when on, the header layout when off.
 */
class SettingsModel {

    /** One switch. */
    class Toggle(@JvmField var enabled: Boolean) {
        fun isEnabled(): Boolean = enabled
    }

    @JvmField
    val options = Toggle(false)

    /** The same switch as the contact result page and the junk clean read it. */
    @JvmField
    val store = options

    @JvmField
    val features = options

    @JvmField
    val preferences = options

    /** The ad wait's timeout, in seconds (0: no timeout of its own). */
    @JvmField
    var timeoutSec: Long = 0L
}
