@file:OptIn(KoinInternalApi::class)

package app.di

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Definition
import org.koin.core.definition.Kind
import org.koin.dsl.ModuleDeclaration
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/*
 * Koin 3.5's module and scope internals under the names the decompiled module bodies and
 * components call them by (build/RENAMES.md, "Second pass"); each one is the Koin call itself.
 */

/** The root scope's qualifier ([ScopeRegistry.rootScopeQualifier]). */
val ScopeRegistry.Companion.rootQualifier: Qualifier
    get() = KoinModules.rootScopeQualifier()

/** Whether the module's singletons are created at start ([Module._createdAtStart]). */
val Module.isDebug: Boolean
    get() = KoinModules.createdAtStart(this)

/** Registers the factory under its primary type ([Module.indexPrimaryType]). */
fun Module.putFactory(instanceFactory: InstanceFactory<*>) = indexPrimaryType(instanceFactory)

/** Queues a singleton for creation at start ([Module.prepareForCreationAtStart]). */
fun Module.addInstanceFactory(instanceFactory: SingleInstanceFactory<*>) = prepareForCreationAtStart(instanceFactory)

/** A definition in the root scope, without a scope qualifier of its own. */
fun <T> BeanDefinition(
    qualifier: Qualifier,
    primaryType: KClass<*>,
    definition: Definition<T>,
    kind: Kind,
    secondaryTypes: List<KClass<*>>,
): BeanDefinition<T> = BeanDefinition(qualifier, primaryType, null, definition, kind, secondaryTypes)

/** [Scope.get] with the arguments in the order the callers give them: qualifier, parameters, class. */
fun <T : Any> Scope.get(qualifier: Qualifier?, parameters: ParametersDefinition?, clazz: KClass<T>): T =
    get(clazz, qualifier, parameters)

/** The same lookup under its other spelling. */
fun <T : Any> Scope.resolve(qualifier: Qualifier?, parameters: ParametersDefinition?, clazz: KClass<T>): T =
    get(clazz, qualifier, parameters)

/** `scope.get<T>()`. */
inline fun <reified T : Any> Scope.resolve(): T = get(T::class, null, null)

/** Koin's module builder ([org.koin.dsl.module]) under the name the start-up code calls. */
object ModuleDsl {
    fun module(declaration: ModuleDeclaration): Module = org.koin.dsl.module(moduleDeclaration = declaration)
}

/** The container's scopes ([org.koin.core.Koin.scopeRegistry]), as the app's components reach them. */
val org.koin.core.Koin.registry: ScopeRegistry
    get() = scopeRegistry

/** The root scope ([ScopeRegistry.rootScope]). */
val ScopeRegistry.root: Scope
    get() = rootScope

/**
 * A decompiled definition lambda of the tree (a Function2 over the scope and the parameters, as
 * R8 left Koin's `single { }` / `factory { }` bodies) as Koin's [Definition] of [T].
 */
@Suppress("UNCHECKED_CAST")
fun <T> definitionOf(factory: Function<*>): Definition<T> = factory as Definition<T>
