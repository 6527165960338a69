package app.photo.flow;

import com.priratec.recovery.valuesper.MainApplication;
import com.priratec.recovery.valuesper.R;
import com.priratec.recovery.valuesper.common.AppPreferences;

import app.attest.AttestationHelper;
import app.listener.BuilderSpec;
import cloud.CloudConfig;
import fallback.FallbackFactory;
import org.koin.core.parameter.ParametersHolder;
import sdk.config.ConfigModels;

import kotlin.jvm.functions.Function2;

public final class ConsentParamsFactory implements Function2 {

    public final MainApplication application;

    public ConsentParamsFactory(MainApplication application) {
        this.application = application;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BuilderSpec v = (BuilderSpec) obj;
        ParametersHolder args = (ParametersHolder) obj2;
        ConfigModels.B64Content b64Content = new ConfigModels.B64Content(AttestationHelper.decode(""), AttestationHelper.decode(""));
        MainApplication app = this.application;
        return new ConfigModels.EssentialData(AttestationHelper.decode(""), b64Content, app.getString(R.string.a7), AttestationHelper.decode(""), AppPreferences.instance, new CloudConfig((FallbackFactory) ((kotlin.Lazy) app.stateLazy).getValue()));
    }
}
