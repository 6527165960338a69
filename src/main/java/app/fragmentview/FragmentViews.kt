package app.fragmentview

import android.view.View
import androidx.fragment.app.Fragment

/*
 * The fragment's root view for the view-binding factories, under the names the screens call it by
 * (by.kirich1409.viewbindingdelegate's requireView: the fragment's view, or an error naming [message]).
 */

fun requireFragmentView(fragment: Fragment, message: String): View =
    fragment.view ?: throw IllegalStateException(message)

fun requireRootView(fragment: Fragment, message: String): View = requireFragmentView(fragment, message)

fun requireBindingRoot(fragment: Fragment, message: String): View = requireFragmentView(fragment, message)

object FragmentViews {
    @JvmStatic
    fun requireRoot(fragment: Fragment, message: String): View = requireFragmentView(fragment, message)

    @JvmStatic
    fun rootViewOf(fragment: Fragment, message: String): View = requireFragmentView(fragment, message)

    @JvmStatic
    fun requireView(fragment: Fragment, message: String): View = requireFragmentView(fragment, message)

    @JvmStatic
    fun getRootView(fragment: Fragment, message: String): View = requireFragmentView(fragment, message)

    @JvmStatic
    fun viewOf(fragment: Fragment, message: String): View = requireFragmentView(fragment, message)

    @JvmStatic
    fun requireRootView(fragment: Fragment, message: String): View = requireFragmentView(fragment, message)
}
