package app.ui.view

import android.content.Context
import android.view.ViewGroup

/** A view group that holds child views without laying them out itself (the children size themselves). */
open class ContainerView(context: Context) : ViewGroup(context) {
    init {
        clipChildren = false
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
}
