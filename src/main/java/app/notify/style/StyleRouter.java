/*
 * Picks a notification builder from a style id read out of the incoming intent and returns what
 * that builder produces. The extra's key is the static styleKey, fixed once in the static
 * initializer. The application and FallbackFactory given to the constructor are passed on to the
 * builders.
 */
package app.notify.style;

import android.content.Intent;

import fallback.FallbackFactory;
import app.remote.RemoteViewsFactory;

import com.priratec.recovery.valuesper.MainApplication;

import org.jetbrains.annotations.NotNull;

public final class StyleRouter implements RemoteViewsFactory {
    /**
     * Intent extra key holding the style id; ids of 10 and above are built by
     * {@link StyledNotificationBuilder}, lower ones by {@link NotificationContentView}.
     */
    public static @NotNull String styleKey;

    public final @NotNull MainApplication application;

    public final @NotNull FallbackFactory fallbackFactory;

    static {
        // The literal is overwritten on the next line, so the key in use is the value returned by
        // AttestationService.decode.
        styleKey = "notifyStyle";
        styleKey = AttestationService.decode("");
        AttestationService.decode("");
        AttestationService.decode("");
        AttestationService.decode("");
        AttestationService.decode("");
        AttestationService.decode("");
        AttestationService.decode("");
        AttestationService.decode("");
        AttestationService.decode("");
        AttestationService.decode("");
        AttestationService.decode("");
        AttestationService.decode("");
    }

    public StyleRouter(@NotNull MainApplication application, @NotNull FallbackFactory fallbackFactory) {
        this.application = application;
        this.fallbackFactory = fallbackFactory;
    }

    @Override
    public final @NotNull RemoteViewsResult createViews(@NotNull Intent intent) {
        // A missing extra yields 1, which goes to NotificationContentView. For example, 12 goes to
        // StyledNotificationBuilder, and 9 goes to NotificationContentView along with the fallback
        // factory.
        final int styleId = intent.getIntExtra(styleKey, 1);

        return styleId >= 10
                ? new StyledNotificationBuilder(application, styleId, intent).buildNotification()
                : new NotificationContentView(application, styleId, fallbackFactory).buildNotification();
    }
}
