@file:OptIn(KoinInternalApi::class)

package app.hash

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel as koinResolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** The screens' helpers, under the holder name some screens call them through. */
object HashUtil {
    object IntHasher {
        @JvmStatic
        fun dpToPixels(context: Context?, dp: Float): Float = app.util.IntHasher.dpToPixels(context, dp)

        /** Koin's view model of [vmClass] in [viewModelStore], made from [scope]'s definitions. */
        @JvmStatic
        fun <T : ViewModel> resolveViewModel(
            vmClass: KClass<T>,
            viewModelStore: ViewModelStore,
            extras: CreationExtras,
            scope: Scope,
        ): T = koinResolveViewModel(vmClass, viewModelStore, extras = extras, scope = scope)
    }
}
