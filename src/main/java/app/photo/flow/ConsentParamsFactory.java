/*
 * Factory that ignores its scope and parameters and builds fresh SDK essential data on each call.
 * The data comprises decoded strings, a two-part B64Content, an app string resource, the shared
 * AppPreferences instance, and a CloudConfig wrapping the FallbackFactory held in the
 * application's lazy state.
 */
package app.photo.flow;

import com.priratec.recovery.valuesper.MainApplication;
import com.priratec.recovery.valuesper.R;
import com.priratec.recovery.valuesper.common.AppPreferences;

import app.attest.AttestationHelper;
import org.koin.core.scope.Scope;
import sdk.config.CloudConfig;
import fallback.FallbackFactory;
import org.koin.core.parameter.ParametersHolder;
import sdk.config.SdkInitializer;

import kotlin.jvm.functions.Function2;

public final class ConsentParamsFactory implements Function2 {

    public final MainApplication application;

    public ConsentParamsFactory(MainApplication application) {
        this.application = application;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope v = (Scope) obj;
        ParametersHolder args = (ParametersHolder) obj2;
        SdkInitializer.B64Content b64Content = new SdkInitializer.B64Content(AttestationHelper.decode(""), AttestationHelper.decode(""));
        MainApplication app = this.application;
        // Reading stateLazy forces its initialisation the first time the factory runs, and later
        // calls reuse the same FallbackFactory.
        return new SdkInitializer.EssentialData(AttestationHelper.decode(""), b64Content, app.getString(R.string.a7), AttestationHelper.decode(""), AppPreferences.instance, new CloudConfig((FallbackFactory) ((kotlin.Lazy) app.stateLazy).getValue()));
    }
}
