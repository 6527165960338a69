/*
 * Wraps one of two static q4 operations as a Runnable: kind 0 runs one, and any other value runs
 * the other.
 */
package com.applovin.impl;

public final class Mm94kjib61SsqZ_2 implements Runnable {
    public final int L;
    public final q4 iO7YrbIOSe3B;

    public Mm94kjib61SsqZ_2(q4 owner, int kind) {
        this.L = kind;
        this.iO7YrbIOSe3B = owner;
    }

    @Override
    public final void run() {
        switch (this.L) {
            case 0: {
                q4.ADPZMsL1yqnQfSJzut(this.iO7YrbIOSe3B);
                break;
            }
            default: {
                q4.SHy3j4G1so1YPIZwv(this.iO7YrbIOSe3B);
                break;
            }
        }
    }
}
