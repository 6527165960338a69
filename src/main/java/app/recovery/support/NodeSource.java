/*
 * A KSerializer that can also report the serializers of its child elements.
 */
package app.recovery.support;

import kotlinx.serialization.KSerializer;

public interface NodeSource<T> extends KSerializer<T> {
    KSerializer<?>[] getChildren();
}
