/*
 * One process-wide, untyped concurrent map that any class can reach through CACHE.
 */
package cache.key;

import java.util.concurrent.ConcurrentHashMap;

public final class KeyCache {
    public static final ConcurrentHashMap CACHE = new ConcurrentHashMap();
}
