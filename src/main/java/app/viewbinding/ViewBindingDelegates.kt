package app.viewbinding

import android.app.Activity
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.findRootView as libraryFindRootView
import by.kirich1409.viewbindingdelegate.viewBinding as libraryViewBinding

/*
 * The view-binding property delegates of by.kirich1409.viewbindingdelegate (1.5.9, no reflection)
 * under the names the decompiled screens call them by: R8 turned the library's Kotlin extension
 * functions into static calls on its file classes, which the decompiler then named per file
 * (build/RENAMES.md, "Second pass"). Each call is the library's own.
 */
object ViewBindingDelegates {
    /** `fragment.viewBinding(viewBinder, onViewDestroyed)`: bound to the fragment's view while it lives. */
    fun <F : Fragment, T : ViewBinding> viewBinding(
        fragment: Fragment,
        viewBinder: (F) -> T,
        onViewDestroyed: (T) -> Unit,
    ): ViewBindingProperty<F, T> = fragment.libraryViewBinding(viewBinder, onViewDestroyed)

    fun <F : Fragment, T : ViewBinding> fragmentBinding(
        fragment: Fragment,
        viewBinder: (F) -> T,
        onViewDestroyed: (T) -> Unit,
    ): ViewBindingProperty<F, T> = fragment.libraryViewBinding(viewBinder, onViewDestroyed)

    fun <F : Fragment, T : ViewBinding> create(
        fragment: Fragment,
        viewBinder: (F) -> T,
        onViewDestroyed: (T) -> Unit,
    ): ViewBindingProperty<F, T> = fragment.libraryViewBinding(viewBinder, onViewDestroyed)

    fun <F : Fragment, T : ViewBinding> forFragment(
        fragment: Fragment,
        viewBinder: (F) -> T,
        onViewDestroyed: (T) -> Unit,
    ): ViewBindingProperty<F, T> = fragment.libraryViewBinding(viewBinder, onViewDestroyed)

    /** `activity.viewBinding(onViewDestroyed, viewBinder)`: bound to the activity's content view. */
    fun <A : ComponentActivity, T : ViewBinding> viewBinding(
        activity: ComponentActivity,
        onViewDestroyed: (T) -> Unit,
        viewBinder: (A) -> T,
    ): ViewBindingProperty<A, T> = activity.libraryViewBinding(onViewDestroyed, viewBinder)

    fun <A : ComponentActivity, T : ViewBinding> activityBinding(
        activity: ComponentActivity,
        onViewDestroyed: (T) -> Unit,
        viewBinder: (A) -> T,
    ): ViewBindingProperty<A, T> = activity.libraryViewBinding(onViewDestroyed, viewBinder)
}

/** The fragment delegate under the constructor-like name some screens call. */
fun <F : Fragment, T : ViewBinding> ViewBindingDelegate(
    fragment: Fragment,
    viewBinder: (F) -> T,
    onViewDestroyed: (T) -> Unit,
): ViewBindingProperty<F, T> = fragment.libraryViewBinding(viewBinder, onViewDestroyed)

/**
 * The library's empty on-destroy callback (its `emptyVbCallback()`), and its root-view lookup of
 * an activity, under the names the screens read them by.
 */
object BindingCallbacks : (ViewBinding) -> Unit {
    override fun invoke(binding: ViewBinding) {}

    val EMPTY: (ViewBinding) -> Unit get() = this
    val NO_OP: (ViewBinding) -> Unit get() = this
    val DEFAULT: (ViewBinding) -> Unit get() = this
    val EMPTY_CALLBACK: (ViewBinding) -> Unit get() = this
    val NO_OP_CALLBACK: (ViewBinding) -> Unit get() = this
    val emptyCallback: (ViewBinding) -> Unit get() = this
    val LAZY_BINDING: (ViewBinding) -> Unit get() = this

    /** The activity's content root (`findRootView`). */
    fun findRootView(activity: Activity): View = libraryFindRootView(activity)
}
