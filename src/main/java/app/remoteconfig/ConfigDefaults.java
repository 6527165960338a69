/*
 * Holds a string-to-string map of default config values, keeping the map passed to the
 * constructor.
 */
package app.remoteconfig;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class ConfigDefaults {
    public @NotNull final Map<String, String> values;

    public ConfigDefaults(Map values) {
        this.values = values;
    }

    public ConfigDefaults() {
        throw null;
    }
}
