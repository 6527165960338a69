package app.intent;

import androidx.activity.result.ActivityResultCallback;

/**
 * The activity-result callback under the name the app's callbacks implement: {@link #onResult} receives
 * what the launched contract handed back (the consent callback: whether a permission was granted).
 */
public interface ResultMapper<O> extends ActivityResultCallback<O> {
    void onResult(O result);

    @Override
    default void onActivityResult(O result) {
        onResult(result);
    }
}
