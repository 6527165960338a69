/*
 * Exposes one shared DefaultHolder through a static field; the class holds no state.
 */
package app.config;

import org.jetbrains.annotations.NotNull;

public final class DefaultHolder {
    @NotNull
    public static final DefaultHolder instance = new DefaultHolder();
}
