/*
 * Defers one of four int-taking calls to a Runnable, with the call chosen by a kind code fixed at
 * construction.
 */
package com.applovin.impl;

import com.applovin.impl.sdk.j;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.thinkup.core.common.md.m_2;

public final class BtKZS05yjoVSJ_2 implements Runnable {
    public final int L;
    public final Object SHy3j4G1so1YPIZwv;
    public final int iO7YrbIOSe3B;

    /**
     * The int argument comes first and the kind second, so swapping them silently routes to the
     * wrong target.
     */
    public BtKZS05yjoVSJ_2(int arg, int kind, Object target) {
        this.L = kind;
        this.SHy3j4G1so1YPIZwv = target;
        this.iO7YrbIOSe3B = arg;
    }

    // L selects which target method receives the int argument
    @Override
    public final void run() {
        switch (this.L) {
            case 0: {
                r2.Nns((r2)this.SHy3j4G1so1YPIZwv, this.iO7YrbIOSe3B);
                break;
            }
            case 1: {
                j.L((j.a)this.SHy3j4G1so1YPIZwv, this.iO7YrbIOSe3B);
                break;
            }
            case 2: {
                SideSheetBehavior.AWoM((SideSheetBehavior)this.SHy3j4G1so1YPIZwv, this.iO7YrbIOSe3B);
                break;
            }
            // Every kind other than 0, 1 or 2 lands here, so an unknown code reaches m_2 rather
            // than failing.
            default: {
                m_2.L((m_2)this.SHy3j4G1so1YPIZwv, (int)this.iO7YrbIOSe3B);
                break;
            }
        }
    }
}
