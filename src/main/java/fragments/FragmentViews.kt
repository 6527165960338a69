package fragments

import android.view.View
import androidx.fragment.app.Fragment

/** The fragment's view, for the home dialogs' binders ([Fragment.requireView]). */
object FragmentViews {
    @Suppress("UNUSED_PARAMETER")
    fun requireView(fragment: Fragment, name: String): View = fragment.requireView()
}
