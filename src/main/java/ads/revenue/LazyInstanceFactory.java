/*
 * Builds the lazily created singletons by type code: 0 yields a new AdShowCounter, 1 a new
 * AppGlobals, and any other code Boolean.TRUE.
 */
package ads.revenue;

import com.priratec.recovery.valuesper.helper.AppGlobals;

import kotlin.jvm.functions.Function0;

public final class LazyInstanceFactory implements Function0 {
    public final int type;

    public LazyInstanceFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return new AdShowCounter();
            case 1:
                return new AppGlobals();
            default:
                return Boolean.TRUE;
        }
    }
}
