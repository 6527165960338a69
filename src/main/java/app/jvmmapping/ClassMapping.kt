package app.jvmmapping

import kotlin.reflect.KClass

/** The Java class of a Kotlin class (the standard library's `KClass.java`). */
object ClassMapping {
    @JvmStatic
    fun <T : Any> javaClassOf(kClass: KClass<T>): Class<T> = kClass.java
}
