package app.braleria.ui

import sdk.config.ChoiceListener

data class ScanUiState(
    val selectedItem: ChoiceListener? = null,
    val isLoading: Boolean = false,
) {
    /** No ad, not loaded (the Java callers' default-arguments constructor). */
    constructor(@Suppress("UNUSED_PARAMETER") defaults: Int) : this()
}
