package app.di;

import java.util.HashSet;

import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

/** Reads what Koin keeps from Kotlin callers outside it (published for its inline module DSL). */
public final class KoinModules {
    private KoinModules() {
    }

    /** {@code Module._createdAtStart}: whether every singleton of the module is created at start. */
    public static boolean createdAtStart(Module module) {
        return module.get_createdAtStart();
    }

    /** {@code Module.scopes}: the qualifiers of the scopes that the module declares. */
    public static HashSet<Qualifier> scopes(Module module) {
        return module.getScopes();
    }

    /** {@code ScopeRegistry.rootScopeQualifier}: the qualifier of the root scope. */
    public static Qualifier rootScopeQualifier() {
        return ScopeRegistry.Companion.getRootScopeQualifier();
    }
}
