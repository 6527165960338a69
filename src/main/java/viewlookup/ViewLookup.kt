package viewlookup

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Looks up a view of a bound layout by id (id first, then the layout's root); only the root's
 * descendants are searched and a missing view gives null. The names are the callers' own.
 */
object ViewLookup {

    @JvmStatic
    fun <T : View> findChildViewById(id: Int, rootView: View): T? =
        ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findById(id: Int, rootView: View): View? = findChildViewById(id, rootView)

    @JvmStatic
    fun findChild(id: Int, rootView: View): View? = findChildViewById(id, rootView)

    @JvmStatic
    fun find(id: Int, rootView: View): View? = findChildViewById(id, rootView)
}
