package app.recovery.support;

import descriptors.TypeDescriptor;

public final class ArrayListType extends BuiltinDescriptor {
    public ArrayListType(TypeDescriptor serialDescriptor) {
        super(serialDescriptor);
    }

    @Override // app.recovery.support.BuiltinDescriptor
    public final String getTypeName() {
        return "kotlin.collections.ArrayList";
    }
}
