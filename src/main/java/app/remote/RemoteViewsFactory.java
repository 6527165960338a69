/*
 * Builds the views and pending intent for an Intent, returned as a RemoteViewsResult, or null when
 * the implementer produces none.
 */
package app.remote;

import android.app.PendingIntent;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface RemoteViewsFactory {

    final class RemoteViewsResult {

        public @Nullable final RemoteViews collapsedViews;

        /**
         * Not final and not set by the constructor, so it stays null until a caller assigns it.
         */
        public @Nullable RemoteViews headsUpViews;

        public @Nullable final RemoteViews expandedViews;

        public @Nullable final PendingIntent pendingIntent;

        /**
         * Argument order differs from field order: the pending intent comes second and the
         * expanded views third.
         */
        public RemoteViewsResult(@Nullable final RemoteViews collapsedViews, @Nullable final PendingIntent pendingIntent, @Nullable final RemoteViews expandedViews) {

            this.collapsedViews = collapsedViews;

            this.pendingIntent = pendingIntent;

            this.expandedViews = expandedViews;
        }
    }

    @Nullable RemoteViewsResult createViews(@NonNull Intent intent);
}
