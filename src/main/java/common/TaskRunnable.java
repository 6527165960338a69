package common;

import android.app.Application;

import app.ads4.AdmobFactory;
import app.ads4.SdkInitListener;

import com.google.android.gms.ads.MobileAds;

/**
 * A task run on its own thread; kind 8 starts Google Mobile Ads for the AdMob network and lets
 * its factory's loads go on once the SDK reports that it is ready.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    public TaskRunnable(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                MobileAds.initialize((Application) target, new SdkInitListener((AdmobFactory) extra));
                return;
            default:
                throw new IllegalArgumentException("no task of kind " + kind);
        }
    }
}
