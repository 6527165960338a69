package app.photo.flow

import org.koin.core.scope.Scope as ComponentScope
import app.di.get
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder as ScopeArgs
import sdk.config.SdkInitializer as ScanService
import app.ads3.AdSdkFacade as ScanServiceKey

class ServiceLookup : Function2<ComponentScope, ScopeArgs, ScanService> {
    override operator fun invoke(p1: ComponentScope, p2: ScopeArgs): ScanService =
        p1.get(null, null, ScanServiceKey::class) as ScanService
}
