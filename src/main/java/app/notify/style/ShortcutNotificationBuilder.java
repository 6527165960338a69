package app.notify.style;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import app.attest.AttestationService;

import com.priratec.recovery.valuesper.MainApplication;
import com.priratec.recovery.valuesper.R;
import com.priratec.recovery.valuesper.MainActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShortcutNotificationBuilder extends NotificationBuilder {
    public @Nullable RemoteViews expandedViews;

    public ShortcutNotificationBuilder(MainApplication application, int layoutResId) {
        super(application, layoutResId);
    }

    @Override
    public final @Nullable RemoteViews getCompactViews() {
        return expandedViews;
    }

    @Override
    public final @Nullable RemoteViews getExpandedViews() {
        return expandedViews;
    }

    @Override
    public final @Nullable PendingIntent buildContent(@NotNull RemoteViews views) {
        boolean isModern = Build.VERSION.SDK_INT >= 31;
        expandedViews = isModern ? new RemoteViews(getContext().getPackageName(), R.layout.el) : views;

        final int requestCodeRecovery = 301;
        final int requestCodeBackup = 302;
        final int requestCodePrivacy = 303;

        PendingIntent piRecovery = createPendingIntent(requestCodeRecovery, AttestationService.decode(""));
        PendingIntent piBackup = createPendingIntent(requestCodeBackup, AttestationService.decode(""));
        PendingIntent piPrivacy = createPendingIntent(requestCodePrivacy, AttestationService.decode(""));

        views.setTextViewText(R.id.vx, getContext().getString(R.string.e4));
        views.setTextViewText(R.id.vy, getContext().getString(R.string.jr));
        views.setTextViewText(R.id.vw, getContext().getString(R.string.ek));

        views.setOnClickPendingIntent(R.id.l8, piRecovery);
        views.setOnClickPendingIntent(R.id.l9, piBackup);
        views.setOnClickPendingIntent(R.id.l7, piPrivacy);

        if (expandedViews != null) {
            expandedViews.setOnClickPendingIntent(R.id.la, piRecovery);
            expandedViews.setOnClickPendingIntent(R.id.lb, piBackup);
            expandedViews.setOnClickPendingIntent(R.id.l_, piPrivacy);
        }

        return piRecovery;
    }

    public final PendingIntent createPendingIntent(int requestCode, String targetPath) {
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.putExtra(AttestationService.decode(""), 3);
        intent.putExtra(AttestationService.decode(""), targetPath);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addCategory(AttestationService.decode(""));

        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        return PendingIntent.getActivity(getContext(), requestCode, intent, flags);
    }
}
