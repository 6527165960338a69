package HashUtil

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.viewmodel.ViewModelResolver
import display.DisplayUtils
import org.koin.core.scope.Scope
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty

/**
 * Makes the reflection object of a class's delegated property (name and JVM getter signature); also
 * the view-model lookup and the dp size of the dialogs that reach them here.
 */
object IntHasher {
    /** Koin's view model of [vmClass] in [store] (app.di.viewmodel.ViewModelResolver). */
    @JvmStatic
    fun <T : ViewModel> resolveViewModel(vmClass: kotlin.reflect.KClass<T>, store: ViewModelStore, extras: CreationExtras, scope: Scope): T =
        ViewModelResolver.resolveViewModel(vmClass, store, extras, scope)

    /** [dp] in pixels (display.DisplayUtils). */
    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Float = DisplayUtils.dpToPx(context, dp)

    @JvmStatic
    fun propertyRef(owner: Class<*>, name: String, signature: String): KProperty<Any?> =
        Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, 0))
}
