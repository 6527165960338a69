/*
 * Koin factory lambda that fetches the SdkInitializer bean from the given scope and returns it
 * cast to the tracker type, ignoring parameters.
 */
package app.photo.flow

import org.koin.core.scope.Scope
import app.di.get
import kotlin.jvm.functions.Function2
import sdk.config.AnalyticsTracker as Repository
import sdk.config.SdkInitializer

class BeanResolver : Function2<Any?, Any?, Any?> {

	override fun invoke(scope: Any?, parameters: Any?): Any? {
		return (scope as Scope).get(null, null, SdkInitializer::class) as Repository
	}
}
