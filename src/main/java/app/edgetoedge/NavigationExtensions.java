package app.edgetoedge;

import androidx.lifecycle.SHy3j4G1so1YPIZwv_2;

import controller.ScreenController;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NavigationExtensions {
    public static final void navigateTo(@NotNull androidx.navigation.fragment.Hi_2 host, int i, int i2, @Nullable Integer num) {
        host.L(i, new EntryLoaderFunction(i2, num, host));
    }

    public static final void registerListener(@NotNull ScreenController controller, @NotNull SHy3j4G1so1YPIZwv_2 scope, int i) {
        scope.AWoM(new RetryCoroutine(controller, i, null));
    }
}
