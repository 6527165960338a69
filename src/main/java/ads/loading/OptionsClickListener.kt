package ads.loading

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.attest.AttestationHelper

/**
 * The access dialog's buttons: 10 closes it; 12 tells the page (or its activity) that the user
 * went to the system settings, closes the dialog and opens the settings page of the app's access.
 */
class OptionsClickListener(private val dialog: OptionsDialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.viewModel.logEvent(AttestationHelper.decode(""), null)
        if (kind == 12) {
            val listener = dialog.parentFragment as? OptionsDialogFragment.Listener
                ?: dialog.activity as? OptionsDialogFragment.Listener
            listener?.onOpenSettings()
        }
        val context = dialog.requireContext()
        dialog.dismiss()
        if (kind == 12) {
            try {
                context.startActivity(
                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION).setData(Uri.parse(AttestationHelper.decode("") + context.packageName))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
