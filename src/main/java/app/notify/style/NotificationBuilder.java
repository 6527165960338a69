/*
 * Base for notifications built from Android RemoteViews: a subclass supplies a layout id and three
 * hooks, and buildNotification assembles them into a RemoteViewsFactory.RemoteViewsResult. The
 * main views are inflated from layoutId and passed to buildContent, which fills them in and wires
 * them to a PendingIntent. Only after that are the expanded and heads-up views requested. The
 * subclasses in this package create their expanded views inside buildContent, so this call order
 * is what lets those getters return the views just built.
 */
package app.notify.style;

import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import calsaRel.LocaleUtil;
import app.remote.RemoteViewsFactory;

import com.priratec.recovery.valuesper.MainApplication;
import com.priratec.recovery.valuesper.common.AppPreferences;

public abstract class NotificationBuilder {

    public final @NonNull MainApplication application;
    public final int layoutId;

    public NotificationBuilder(@NonNull MainApplication application, int layoutResId) {
        this.application = application;
        this.layoutId = layoutResId;
    }

    /**
     * Resolves a context carrying the locale from the shared AppPreferences instance on every
     * call, so each string or package lookup follows the current preference.
     */
    public final @NonNull Context getContext() {
        AppPreferences preferences = AppPreferences.INSTANCE;
        Context context = LocaleUtil.applyLocale(application, preferences);
        // Fall back to the application context when no localized context is available
        if (context == null) {
            return application;
        }
        return context;
    }

    public abstract @Nullable RemoteViews getCompactViews();

    public abstract @Nullable RemoteViews getExpandedViews();

    public abstract @Nullable PendingIntent buildContent(@NonNull RemoteViews views);

    public final @NonNull RemoteViewsFactory.RemoteViewsResult buildNotification() {
        RemoteViews views = new RemoteViews(
                getContext().getPackageName(),
                layoutId
        );

        PendingIntent contentIntent = buildContent(views);

        AttestationService.decode("");
        RemoteViews expanded = getExpandedViews();
        AttestationService.decode("");
        RemoteViews headsUp = getCompactViews();

        RemoteViewsFactory.RemoteViewsResult result = new RemoteViewsFactory.RemoteViewsResult(views, contentIntent, expanded);
        result.headsUpViews = headsUp;

        return result;
    }
}
