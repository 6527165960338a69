package container

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.InstanceFactory
import kotlin.reflect.KClass

/* The names the container code reads Koin's instance factories and definitions by. */

/** The factory's Koin definition. */
val InstanceFactory<*>.descriptor: BeanDefinition<*>
    get() = beanDefinition

/** The definition's primary type. */
val BeanDefinition<*>.type: KClass<*>
    get() = primaryType
