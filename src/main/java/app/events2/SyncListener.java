/*
 * Callback pair passed to the TokenRequest and TimestampRequest send calls: one method for
 * success, one for failure.
 */
package app.events2;

import app.analytics3.TaggedRecord;

import org.jetbrains.annotations.NotNull;

public interface SyncListener {
    void onSuccess(@NotNull String contextKey, @NotNull TaggedRecord response);
    void onError(@NotNull TaggedRecord response);
}
