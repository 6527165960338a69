/*
 * Wraps a config string; instances come only from the companion create.
 */
package app.remoteconfig

public class ConfigValue private constructor(public val value: String) {
    public companion object {
        public fun create(value: String, source: ConfigValueSource): ConfigValue {
            return ConfigValue(value)
        }
    }
}
