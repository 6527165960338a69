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
}
