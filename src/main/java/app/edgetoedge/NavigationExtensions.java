/*
 * Two static helpers: navigateTo registers an action with id i on the destination builder, its
 * body built by an EntryLoaderFunction holding i2, num and the builder; registerListener launches
 * a RetryCoroutine for the controller once the scope's lifecycle reaches created.
 */
package app.edgetoedge;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;

import controller.ScreenController;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NavigationExtensions {
    public static final void navigateTo(@NotNull FragmentNavigatorDestinationBuilder host, int i, int i2, @Nullable Integer num) {
        host.action(i, new EntryLoaderFunction(i2, num, host));
    }

    public static final void registerListener(@NotNull ScreenController controller, @NotNull LifecycleCoroutineScope scope, int i) {
        scope.launchWhenCreated(new RetryCoroutine(controller, i, null));
    }
}
