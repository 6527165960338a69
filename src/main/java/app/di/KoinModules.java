package app.di;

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

    /** {@code ScopeRegistry.rootScopeQualifier}: the qualifier of the root scope. */
    public static Qualifier rootScopeQualifier() {
        return ScopeRegistry.Companion.getRootScopeQualifier();
    }
}
