/*
 * Abstract base with one nested subclass that exposes a single shared INSTANCE.
 */
package app.support;

public abstract class SingletonBase {
    public static final class Singleton extends SingletonBase {
        public static final Singleton INSTANCE = new Singleton();
    }
}
