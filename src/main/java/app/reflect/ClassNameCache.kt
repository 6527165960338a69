/*
 * Caches each KClass's Java class name in a concurrent map, filling the entry on the first lookup.
 */
@file:JvmName("ClassNameCache")

package app.reflect

import kotlin.reflect.KClass
import app.jvmmapping.ClassMapping

import java.util.concurrent.ConcurrentHashMap

@JvmField
val nameCache = ConcurrentHashMap<KClass<*>, String>()

fun KClass<*>.getClassName(): String {
    return nameCache[this] ?: ClassMapping.javaClassOf(this).name.also {
        nameCache[this] = it
    }
}
