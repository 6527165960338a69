package delegates

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * The fragment view-binding delegate of by.kirich1409.viewbindingdelegate under the name the home
 * dialogs call it by: bound to the fragment's view while it lives.
 */
object CacheManager {
    fun <F : Fragment, T : ViewBinding> bind(
        fragment: F,
        viewBinder: (F) -> T,
        onViewDestroyed: (T) -> Unit,
    ): ViewBindingProperty<F, T> = fragment.viewBinding(viewBinder, onViewDestroyed)
}
