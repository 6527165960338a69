package definition

import org.koin.core.definition.indexKey
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import kotlin.reflect.KClass

/** Koin's definition keys under the name the container code calls them by. */
object HandlerContinuation {
    /** Koin's mapping key of a definition of [type] with [qualifier] in [scopeQualifier] (root scope if none). */
    @JvmStatic
    fun mappingKey(type: KClass<*>, qualifier: Qualifier?, scopeQualifier: Qualifier?): String =
        indexKey(type, qualifier, scopeQualifier ?: ROOT_SCOPE)

    /** Koin's root scope qualifier (ScopeRegistry keeps its own internal). */
    private val ROOT_SCOPE = named("_root_")
}
