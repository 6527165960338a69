/*
 * A one-method test on a LanguageItem, implemented by the range and recent-months filters.
 */
package app.filter;

import app.filesharing.LanguageItem;

import org.jetbrains.annotations.NotNull;

public interface Filter {
    boolean accepts(@NotNull LanguageItem item);
}
