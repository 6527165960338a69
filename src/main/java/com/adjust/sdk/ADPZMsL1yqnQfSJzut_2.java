/*
 * Defers a call to run later, with L choosing the target: 0 calls ActivityHandler.vZlouKt and any
 * other value calls FirebaseInstallations.Hi, each with the stored object and flag.
 */
package com.adjust.sdk;

import com.google.firebase.installations.FirebaseInstallations;

public final class ADPZMsL1yqnQfSJzut_2 implements Runnable {
    public final int L;
    public final Object SHy3j4G1so1YPIZwv;
    public final boolean iO7YrbIOSe3B;

    public ADPZMsL1yqnQfSJzut_2(int i, Object target, boolean flag) {
        this.L = i;
        this.SHy3j4G1so1YPIZwv = target;
        this.iO7YrbIOSe3B = flag;
    }

    @Override
    public final void run() {
        // The target is cast only here, so an L that does not match the object's real type throws
        // ClassCastException at run time, not in the constructor.
        switch (this.L) {
            case 0:
                ActivityHandler.vZlouKt((ActivityHandler) this.SHy3j4G1so1YPIZwv, this.iO7YrbIOSe3B);
                return;
            default:
                FirebaseInstallations.Hi((FirebaseInstallations) this.SHy3j4G1so1YPIZwv, this.iO7YrbIOSe3B);
                return;
        }
    }
}
