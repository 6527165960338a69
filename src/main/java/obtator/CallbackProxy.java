/*
 * Returns the public mRemote binder from asBinder, which yields null until mRemote is assigned.
 */
package obtator;

import android.os.IBinder;

public final class CallbackProxy implements UnusedAppRestrictionsCallback {

    public IBinder mRemote;

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }
}
