package app.backpress

import androidx.activity.OnBackPressedCallback

/** A back-press callback whose screens implement [onBackPressed]. */
abstract class BackPressCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    abstract fun onBackPressed()

    override fun handleOnBackPressed() = onBackPressed()
}
