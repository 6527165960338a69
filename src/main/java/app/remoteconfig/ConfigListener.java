package app.remoteconfig;

import org.jetbrains.annotations.NotNull;

public interface ConfigListener {
    public void onSuccess(@NotNull ConfigFetchSucceededEvent event);

    public void onUpdate(@NotNull ConfigFetchFailedEvent event);

    public void onFailure(@NotNull ConfigFetchStartedEvent event);
}
