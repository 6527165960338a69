/*
 * Holds the factories, observers and pending items of one container instance, which is identified
 * by a random UUID. putFactory stores each factory under a key built from its descriptor's type
 * and qualifier, so a later factory with the same key replaces the earlier one.
 */
package container

import definition.HandlerContinuation
import org.koin.core.instance.SingleInstanceFactory as CacheManager
import org.koin.core.instance.InstanceFactory as FailureDispatchTask
import org.koin.core.qualifier.Qualifier as AttestationCallback
import java.util.HashMap
import java.util.HashSet
import java.util.UUID

class ServiceRegistry(val isDebug: Boolean = false) {
    val instanceId = UUID.randomUUID().toString()
    val factories = HashSet<CacheManager<*>>()
    val factoryMap = HashMap<String, FailureDispatchTask<*>>()
    val observers = HashSet<AttestationCallback>()
    val pending = ArrayList<Any>()

    fun addInstanceFactory(instanceFactory: CacheManager<*>) {
        factories.add(instanceFactory)
    }

    fun putFactory(instanceFactory: FailureDispatchTask<*>) {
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
