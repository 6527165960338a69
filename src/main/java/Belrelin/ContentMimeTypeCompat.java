/*
 * Declares an empty final class with no fields or methods.
 */
package Belrelin;

public final class ContentMimeTypeCompat {
}
