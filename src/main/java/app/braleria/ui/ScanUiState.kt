package app.braleria.ui

import sdk.config.ChoiceListener

data class ScanUiState(
    val selectedItem: ChoiceListener? = null,
    val isLoading: Boolean = false,
)
