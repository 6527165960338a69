package app.di;

import container.AppContainer;

import org.jetbrains.annotations.NotNull;

import registry.ContainerRegistry;

public interface ApplicationSource {
   @NotNull
   AppContainer getApplication();

   public static final class ApplicationAccess {
      @NotNull
      public static AppContainer requireApplication() {
         AppContainer application = ContainerRegistry.current;
         if (application == null) {
            throw new IllegalStateException("KoinApplication has not been started");
         } else {
            return application;
         }
      }
   }
}
