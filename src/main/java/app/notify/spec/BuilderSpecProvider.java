/*
 * Declares one method that returns a non-null Koin Scope.
 */
package app.notify.spec;

import org.koin.core.scope.Scope;

import org.jetbrains.annotations.NotNull;

public interface BuilderSpecProvider {
    @NotNull Scope getBuilderSpec();
}
