/*
 * Shared dispatcher, reached through Holder.INSTANCE, that hands an Intent to its Notifier client
 * for display. A ToastNotifier sender is created by whichever of init or dispatch runs first and
 * kept afterwards.
 */
package app.referrer;

import app.callbacks.SettingsFragment;
import app.notify.NotificationHelper;
import app.notify.Notifier;
import app.notify.ToastNotifier;
import app.notify.Worker2;
import app.remote.NotifyOptions;
import app.remote.ResultListener;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class EventDispatcher {
    @NonNull
    public NotifyOptions callback;
    public Notifier client;
    @Nullable
    public ResultListener listener;
    public Worker2 sender;

    public final void init(Context context) {
        if (this.sender == null) {
            this.sender = new ToastNotifier(context);
        }
        // prepare runs on every init call, not only when the sender is first created.
        this.sender.prepare();
    }

    public final void dispatch(Context context, Intent intent) throws ServiceException {
        // A null context or intent makes this a silent no-op.
        if (intent != null && context != null) {
            if (this.sender == null) {
                this.sender = new ToastNotifier(context);
            }
            this.client.show2(context, intent);
        }
    }

    public static final class Holder {

        public static final EventDispatcher INSTANCE;

        static {
            // The JVM runs this block once, on first access to Holder, so every caller shares one
            // instance; the client receives the dispatcher itself.
            EventDispatcher eventDispatcher = new EventDispatcher();
            eventDispatcher.callback = new SettingsFragment(3);
            eventDispatcher.client = new NotificationHelper(eventDispatcher);
            INSTANCE = eventDispatcher;
        }

        /** The screens' call: sets up the one instance's sender. */
        public static void init(Context context) {
            INSTANCE.init(context);
        }
    }

    /** The reminders' call: shows an intent through the one instance. */
    public static final class Launcher {
        public static void dispatch(Context context, Intent intent) throws ServiceException {
            Holder.INSTANCE.dispatch(context, intent);
        }
    }
}
