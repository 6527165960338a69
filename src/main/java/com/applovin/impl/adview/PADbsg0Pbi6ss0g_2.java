/*
 * Defers one of two calls as a Runnable: kind 0 calls AppLovinWebVideoPlayerView.b, and any other
 * kind calls a.Nns.
 */
package com.applovin.impl.adview;

public final class PADbsg0Pbi6ss0g_2 implements Runnable {
    public final int L;
    public final Object iO7YrbIOSe3B;

    /**
     * The target's type must match the kind, because run() casts it without checking.
     */
    public PADbsg0Pbi6ss0g_2(Object target, int kind) {
        this.L = kind;
        this.iO7YrbIOSe3B = target;
    }

    @Override
    public final void run() {
        switch (this.L) {
            case 0: {
                AppLovinWebVideoPlayerView.b.AWoM((AppLovinWebVideoPlayerView.b)this.iO7YrbIOSe3B);
                break;
            }
            default: {
                a.Nns((a)this.iO7YrbIOSe3B);
            }
        }
    }
}
