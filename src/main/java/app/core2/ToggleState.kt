package app.core2

import ads2.AdSession

data class ToggleState(
    val active: Boolean,
    val session: AdSession
) {
    /** Whether the load filled (the callers' name for [active]). */
    @JvmField
    val enabled: Boolean = active
}
