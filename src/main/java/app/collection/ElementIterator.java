/*
 * Walks an IndexedCollection from index 0 upward and rereads size on every hasNext, so the bound
 * follows the collection's current size. next does no bounds check of its own and relies on
 * source.get, and remove always throws.
 */
package app.collection;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Provides sequential iteration over an indexed collection.
 */
public final class ElementIterator implements Iterator<Object>, KMappedMarker {

    public final IndexedCollection<Object> source;
    public int index = 0;

    public ElementIterator(IndexedCollection<Object> source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return index < source.size();
    }

    @Override
    public Object next() {
        return source.get(index++);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
