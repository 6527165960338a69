package app.input.pointer

import android.view.View
import androidx.fragment.app.Fragment
import app.fragmentview.requireFragmentView

/** The fragment's root view for a view-binding factory, or an error naming [message]. */
fun Fragment.requireRootView(message: String): View = requireFragmentView(this, message)
