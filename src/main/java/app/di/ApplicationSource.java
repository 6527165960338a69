package app.di;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import org.jetbrains.annotations.NotNull;

import org.koin.core.context.GlobalContext;

public interface ApplicationSource extends KoinComponent {
   /** Koin's own component calls (inject, get) read the same container. */
   @NotNull
   @Override
   default Koin getKoin() {
      return getApplication();
   }

   /** The one started Koin container (Koin's KoinComponent.getKoin). */
   @NotNull
   default Koin getApplication() {
      return ApplicationAccess.requireApplication();
   }

   /** The same container, under the name the reminders read it by. */
   @NotNull
   default Koin getProvider() {
      return getApplication();
   }

   public static final class ApplicationAccess {
      @NotNull
      public static Koin requireApplication() {
         Koin application = GlobalContext.INSTANCE.getOrNull();
         if (application == null) {
            throw new IllegalStateException("KoinApplication has not been started");
         } else {
            return application;
         }
      }
   }

   /** {@link ApplicationAccess} under the name the Kotlin components use. */
   public static final class Global {
      @NotNull
      public static Koin requireApplication() {
         return ApplicationAccess.requireApplication();
      }
   }
}
