/*
 * Callback receiving a request key and a possibly null list of string results.
 */
package app.remote;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface ResultListener {

    void onResult(@NonNull String reqKey, @Nullable List<String> result);
}
