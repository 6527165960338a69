/*
 * Always throws UnsupportedOperationException, marking operations that must never succeed.
 */
package snapshot;

public final class Unreachable {
    public static final void fail() {
        throw new UnsupportedOperationException();
    }
}
