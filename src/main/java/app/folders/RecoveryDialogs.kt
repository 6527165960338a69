package app.folders

import app.home.LanguageMode

/**
 * The listener of home's permission dialog (com.priratec.recovery.valuesper.ui.home
 * .RecoveryDialogFragment.OnRecoveryInfoListener), for the backup folder's category intro while
 * that dialog is not in the build (it waits for home's click listeners, which wait for the screens
 * they open). The intro never shows the dialog; it calls the listener itself. Once the dialog
 * builds, the intro's import line points back at it.
 */
object RecoveryDialogs {
    fun interface OnRecoveryInfoListener {
        fun onRecoveryInfoSelected(recovery: LanguageMode?)
    }
}
