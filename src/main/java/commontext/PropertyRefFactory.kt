package commontext

import HashUtil.IntHasher
import kotlin.reflect.KProperty

/** Makes the reflection object of a class's delegated property (name and JVM getter signature). */
object PropertyRefFactory {
    @JvmStatic
    fun newReflector(owner: Class<*>, name: String, signature: String): KProperty<Any?> =
        IntHasher.propertyRef(owner, name, signature)
}
