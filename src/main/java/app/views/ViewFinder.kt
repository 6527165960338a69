package app.views

import android.view.View
import androidx.viewbinding.ViewBindings

/**
 * Looks up a view of a bound layout by id, as the view bindings do: the id comes first, then the
 * layout's root; only the root's descendants are searched and a missing view gives null. The
 * several names are the ones the callers use for this one lookup.
 */
object ViewFinder {

    @JvmStatic
    fun <T : View> findChildViewById(id: Int, rootView: View): T? =
        ViewBindings.findChildViewById(rootView, id)

    @JvmStatic
    fun findChildView(id: Int, rootView: View): View? = findChildViewById(id, rootView)

    @JvmStatic
    fun findChildById(id: Int, rootView: View): View? = findChildViewById(id, rootView)

    @JvmStatic
    fun findChild(id: Int, rootView: View): View? = findChildViewById(id, rootView)

    @JvmStatic
    fun find(id: Int, rootView: View): View? = findChildViewById(id, rootView)
}
