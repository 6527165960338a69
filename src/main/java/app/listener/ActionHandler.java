/*
 * Declares a single-method callback that acts on a Koin Scope passed in.
 */
package app.listener;

import org.jetbrains.annotations.NotNull;
import org.koin.core.scope.Scope;

public interface ActionHandler {
	void handle(@NotNull Scope builderSpec);
}
