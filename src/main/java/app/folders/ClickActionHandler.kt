package app.folders

import android.view.View
import androidx.fragment.app.Fragment

/** app.callbacks.ClickActionHandler's folder case: the backup grid's back icon (kind 4) goes back. */
class ClickActionHandler(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        (target as Fragment).activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
