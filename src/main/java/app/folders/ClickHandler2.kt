package app.folders

import android.view.View
import androidx.fragment.app.Fragment

/** app.callbacks.ClickHandler2's folder case: the file grid's back icon (kind 0) goes back. */
class ClickHandler2(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        (target as Fragment).activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
