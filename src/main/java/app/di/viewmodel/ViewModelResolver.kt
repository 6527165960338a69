@file:OptIn(KoinInternalApi::class)

package app.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * Koin's view-model lookup ([resolveViewModel]: the view model of [vmClass] in [viewModelStore],
 * created from [scope]'s definitions) under the names the decompiled components call it by.
 */
object ViewModelResolver {
    fun <T : ViewModel> resolve(
        vmClass: KClass<T>,
        viewModelStore: ViewModelStore,
        extras: CreationExtras,
        scope: Scope,
    ): T = resolveViewModel(vmClass, viewModelStore, extras = extras, scope = scope)

    fun <T : ViewModel> resolveViewModel(
        vmClass: KClass<T>,
        viewModelStore: ViewModelStore,
        extras: CreationExtras,
        scope: Scope,
    ): T = resolveViewModel(vmClass, viewModelStore, extras = extras, scope = scope)
}
