/*
 * Completes the factory's delegate with Unit when AdMob reports that initialisation has finished,
 * whatever per-adapter states the status holds.
 */
package app.ads4;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import kotlin.Unit;

public final class SdkInitListener implements OnInitializationCompleteListener {
    public final AdmobFactory factory;

    public SdkInitListener(AdmobFactory admobFactory) {
        this.factory = admobFactory;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        this.factory.delegate.complete(Unit.INSTANCE);
    }
}
