@file:JvmName("ClassNameCache")

package app.reflect

import kotlin.reflect.KClass as FailureDispatchTask
import app.jvmmapping.ClassMapping

import java.util.concurrent.ConcurrentHashMap

@JvmField
val nameCache = ConcurrentHashMap<FailureDispatchTask<*>, String>()

fun FailureDispatchTask<*>.getClassName(): String {
    return nameCache[this] ?: ClassMapping.javaClassOf(this).name.also {
        nameCache[this] = it
    }
}
