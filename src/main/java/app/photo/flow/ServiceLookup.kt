/*
 * Koin definition that resolves whatever is bound to the AdSdkFacade class and casts it to
 * SdkInitializer, ignoring the parameters.
 */
package app.photo.flow

import org.koin.core.scope.Scope
import app.di.get
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import sdk.config.SdkInitializer as ScanService
import app.ads3.AdSdkFacade as ScanServiceKey

class ServiceLookup : Function2<Scope, ParametersHolder, ScanService> {
    override operator fun invoke(p1: Scope, p2: ParametersHolder): ScanService =
        p1.get(null, null, ScanServiceKey::class) as ScanService
}
