/*
 * Adds nothing to HashTableBase; EmptyFloatHolder instantiates it directly.
 */
package app.collection;

public final class EmptyHashTable extends HashTableBase {
}
