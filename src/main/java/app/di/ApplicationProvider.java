package app.di;

import org.koin.core.scope.Scope;

import org.jetbrains.annotations.NotNull;

public interface ApplicationProvider extends ApplicationSource {
   @NotNull
   Scope getContext();

   /** The component's own scope (Koin's KoinScopeComponent.scope). */
   @NotNull
   default Scope scope() {
      return getContext();
   }
}
