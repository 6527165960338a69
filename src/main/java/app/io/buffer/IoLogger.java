/*
 * Shares one java.util.logging Logger, fetched by its name once when the class loads.
 */
package app.io.buffer;

import java.util.logging.Logger;

public final class IoLogger {
    public static final Logger logger = Logger.getLogger("okio.Okio");
}
