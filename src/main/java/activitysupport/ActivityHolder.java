/*
 * Keeps one ComponentActivity reference and a set of listeners, both readable across threads
 * without locking.
 */
package activitysupport;

import androidx.activity.ComponentActivity;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ActivityHolder {
    public volatile ComponentActivity activity;
    public final CopyOnWriteArraySet<ActivityListener> listeners = new CopyOnWriteArraySet<>();
}
