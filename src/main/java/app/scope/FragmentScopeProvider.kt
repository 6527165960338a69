@file:OptIn(KoinInternalApi::class)

package app.scope

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/**
 * Koin's scope of an Android component ([getKoinScope]: the component's own scope when it has
 * one, else the root scope) under the names the decompiled components call it by; the other
 * spellings (ScopeProvider, ScopeLocator, ScopeLookup, FragmentScopes) import this object.
 */
object FragmentScopeProvider {
    fun scopeOf(component: ComponentCallbacks): Scope = component.getKoinScope()

    fun getScope(component: ComponentCallbacks): Scope = component.getKoinScope()

    fun from(component: ComponentCallbacks): Scope = component.getKoinScope()

    fun of(component: ComponentCallbacks): Scope = component.getKoinScope()
}
