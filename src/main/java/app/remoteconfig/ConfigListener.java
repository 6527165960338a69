/*
 * Receives the start, success and failure of a config fetch. Implementers write onStart, onSuccess
 * and onFailure. Each default onFetch method passes its event unchanged to the matching one, so
 * either set of names reaches the same code.
 */
package app.remoteconfig;

import org.jetbrains.annotations.NotNull;

public interface ConfigListener {
    public void onSuccess(@NotNull ConfigFetchSucceededEvent event);

    public void onFailure(@NotNull ConfigFetchFailedEvent event);

    public void onStart(@NotNull ConfigFetchStartedEvent event);

    /** The names ConfigFetcher reports under. */
    default void onFetchStarted(@NotNull ConfigFetchStartedEvent event) {
        onStart(event);
    }

    default void onFetchSucceeded(@NotNull ConfigFetchSucceededEvent event) {
        onSuccess(event);
    }

    default void onFetchFailed(@NotNull ConfigFetchFailedEvent event) {
        onFailure(event);
    }
}
