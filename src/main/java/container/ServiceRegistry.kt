@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

/*
 * Holds the factories, observers and pending items of one container instance, which is identified
 * by a random UUID. putFactory stores each factory under a key built from its descriptor's type
 * and qualifier, so a later factory with the same key replaces the earlier one.
 */
package container

import definition.HandlerContinuation
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.instance.InstanceFactory
import org.koin.core.qualifier.Qualifier
import app.di.KoinModules
import org.koin.core.module.Module
import java.util.HashMap
import java.util.HashSet

/** Koin's [Module] under the tree's names: its maps are the module's own, which Koin loads. */
class ServiceRegistry(val module: Module) {
    /** A registry over a new Koin module. */
    constructor(isDebug: Boolean = false) : this(Module(isDebug))

    val isDebug: Boolean get() = KoinModules.createdAtStart(module)
    val instanceId: String get() = module.id
    val factories: HashSet<SingleInstanceFactory<*>> get() = module.eagerInstances
    val factoryMap: HashMap<String, InstanceFactory<*>> get() = module.mappings
    val observers: HashSet<Qualifier> get() = KoinModules.scopes(module)
    val pending: List<Module> get() = module.includedModules

    fun addInstanceFactory(instanceFactory: SingleInstanceFactory<*>) {
        factories.add(instanceFactory)
    }

    fun putFactory(instanceFactory: InstanceFactory<*>) {
        val descriptor = instanceFactory.descriptor
        val mapping = HandlerContinuation.mappingKey(descriptor.type, null, descriptor.qualifier)
        factoryMap[mapping] = instanceFactory
    }

    /**
     * Equality and hashing use only instanceId.
     */
    override fun equals(other: Any?): Boolean {
        return (this === other) || (other is ServiceRegistry && instanceId == other.instanceId)
    }

    override fun hashCode(): Int {
        return instanceId.hashCode()
    }
}
