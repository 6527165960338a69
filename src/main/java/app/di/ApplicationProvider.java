package app.di;

import org.koin.core.component.KoinScopeComponent;
import org.koin.core.scope.Scope;

import org.jetbrains.annotations.NotNull;

public interface ApplicationProvider extends ApplicationSource, KoinScopeComponent {
   @NotNull
   Scope getContext();

   /** The component's own scope (Koin's KoinScopeComponent.scope). */
   @NotNull
   default Scope scope() {
      return getContext();
   }

   /** The same scope, as Koin's scope components give it. */
   @NotNull
   @Override
   default Scope getScope() {
      return getContext();
   }

   @Override
   default void closeScope() {
      getContext().close();
   }
}
