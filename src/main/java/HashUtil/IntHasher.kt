package HashUtil

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty

/** Makes the reflection object of a class's delegated property (name and JVM getter signature). */
object IntHasher {
    @JvmStatic
    fun propertyRef(owner: Class<*>, name: String, signature: String): KProperty<Any?> =
        Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, 0))
}
