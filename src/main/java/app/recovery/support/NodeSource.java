package app.recovery.support;

import serial.ValueSerializer;

public interface NodeSource<T> extends ValueSerializer<T> {
    ValueSerializer<?>[] getChildren();
}
