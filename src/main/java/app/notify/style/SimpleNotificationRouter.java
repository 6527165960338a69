/*
 * Answers every createViews request with a shortcut notification from ShortcutNotificationBuilder,
 * using layout R.layout.ek.
 */
package app.notify.style;

import android.content.Intent;

import app.remote.RemoteViewsFactory;

import com.priratec.recovery.valuesper.MainApplication;
import com.priratec.recovery.valuesper.R;

import org.jetbrains.annotations.NotNull;

public final class SimpleNotificationRouter implements RemoteViewsFactory {
    public final @NotNull MainApplication application;

    public SimpleNotificationRouter(@NotNull MainApplication application) {
        this.application = application;
    }

    @Override
    public final @NotNull RemoteViewsResult createViews(@NotNull Intent intent) {
        // A fresh builder per call keeps its expandedViews state from carrying over between
        // notifications.
        ShortcutNotificationBuilder builder = new ShortcutNotificationBuilder(
                application, R.layout.ek
        );

        return builder.buildNotification();
    }
}
