/*
 * Later runs NFEq when L is 0, otherwise y8H7i, on the stored ActivityHandler with the stored
 * flag.
 */
package com.adjust.sdk;

public final class kdA1R_2 implements Runnable {
    public final int L;
    public final ActivityHandler iO7YrbIOSe3B;
    public final boolean SHy3j4G1so1YPIZwv;

    /**
     * The selector comes last here, after the handler and the flag.
     */
    public kdA1R_2(ActivityHandler activityHandler, boolean flag, int i) {
        this.L = i;
        this.iO7YrbIOSe3B = activityHandler;
        this.SHy3j4G1so1YPIZwv = flag;
    }

    @Override
    public final void run() {
        switch (this.L) {
            case 0:
                ActivityHandler.NFEq(this.iO7YrbIOSe3B, this.SHy3j4G1so1YPIZwv);
                return;
            default:
                ActivityHandler.y8H7i(this.iO7YrbIOSe3B, this.SHy3j4G1so1YPIZwv);
                return;
        }
    }
}
