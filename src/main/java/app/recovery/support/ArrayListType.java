/*
 * Wraps an element SerialDescriptor as a BuiltinDescriptor that reports
 * kotlin.collections.ArrayList as its type name.
 */
package app.recovery.support;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ArrayListType extends BuiltinDescriptor {
    public ArrayListType(SerialDescriptor serialDescriptor) {
        super(serialDescriptor);
    }

    @Override // app.recovery.support.BuiltinDescriptor
    public final String getTypeName() {
        return "kotlin.collections.ArrayList";
    }
}
