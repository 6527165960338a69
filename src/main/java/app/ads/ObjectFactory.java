/*
 * Creates objects on demand as a `Function0`, with `kind` choosing the type. For example, kind 0
 * gives a new `StorageAccessFlow`, while 1, or any other value such as -3, gives a new
 * `AppServices`; every call builds a new instance.
 */
package app.ads;

import app.core3.AppServices;

import kotlin.jvm.functions.Function0;

public final class ObjectFactory implements Function0 {

    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return new StorageAccessFlow();
            default:
                return new AppServices();
        }
    }
}
