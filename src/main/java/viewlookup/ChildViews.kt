package viewlookup

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Finds a child view of a bound layout by id (id first, then the layout's root); only the root's
 * descendants are searched and a missing view gives null.
 */
object ChildViews {

    @JvmStatic
    fun <T : View> findById(id: Int, rootView: View): T? =
        ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun find(id: Int, rootView: View): View? = findById(id, rootView)
}
