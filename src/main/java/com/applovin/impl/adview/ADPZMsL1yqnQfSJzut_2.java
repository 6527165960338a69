/*
 * Defers one of three single-argument calls to a Runnable: kinds 0 and 1 treat the target as an a,
 * and any other kind treats it as an f.
 */
package com.applovin.impl.adview;

public final class ADPZMsL1yqnQfSJzut_2 implements Runnable {
    public final int L;
    public final Object iO7YrbIOSe3B;

    public ADPZMsL1yqnQfSJzut_2(Object target, int kind) {
        this.L = kind;
        this.iO7YrbIOSe3B = target;
    }

    @Override
    public final void run() {
        switch (this.L) {
            case 0: {
                a.ADPZMsL1yqnQfSJzut((a)this.iO7YrbIOSe3B);
                break;
            }
            case 1: {
                a.PADbsg0Pbi6ss0g((a)this.iO7YrbIOSe3B);
                break;
            }
            default: {
                f.L((f)this.iO7YrbIOSe3B);
                break;
            }
        }
    }
}
