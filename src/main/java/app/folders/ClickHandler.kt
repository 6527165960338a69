package app.folders

import android.view.View
import androidx.fragment.app.Fragment
import app.attest.StringDecoder
import app.callbacks.OptionsDialogFragment

/**
 * app.callbacks.ClickActionHandler's and app.callbacks.ClickHandler's folder cases (kind 0): the
 * file detail's back icon goes back; the options dialog's cancel button logs its event with
 * [payload] and closes the dialog.
 */
class ClickHandler(private val target: Any, private val kind: Int, private val payload: Any? = null) : View.OnClickListener {

    constructor(kind: Int, target: Any, payload: Any?) : this(target, kind, payload)

    override fun onClick(view: View?) {
        when (val fragment = target) {
            is OptionsDialogFragment -> {
                @Suppress("UNCHECKED_CAST")
                fragment.repository.report(StringDecoder.decode(""), payload as List<String>?)
                fragment.dismiss()
            }
            else -> (fragment as Fragment).activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
