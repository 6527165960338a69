/*
 * Merges provided values into a key-to-factory map and reads values, falling back to a key's
 * default factory.
 */
package sdk.state

fun mergeProvided(
    values: Array<out ProvidedValue<*>>,
    parent: CompositionLocalMap,
    defaults: CompositionLocalMap
): CompositionLocalMap =
    persistentHashMapOf<LocalKey<Any?>, ValueFactory<Any?>>().mutate { m->
        values.forEach { provided ->
            val local = @Suppress("UNCHECKED_CAST") (provided.key as ProvidableLocalKey<Any?>)
            // Skipped when the parent already holds the key and the value may not override.
            if (provided.canOverride || !parent.containsKey(local))
                m.put(local, local.provide(provided, defaults.get(local)))
        }
    }

@Suppress("UNCHECKED_CAST")
fun <T> CompositionLocalMap.current(key: LocalKey<T>): T =
    (get(key as LocalKey<Any?>) ?: key.defaultFactory).create(this) as T
