package recovery

import app.home.HomeLoadCoroutine
import com.priratec.recovery.valuesper.ui.home.HomeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Home's native ad under the name the screen launches it by: the decompiled loader
 * [HomeLoadCoroutine] (load the home placement, bind it into the ad container or hide it).
 */
class HomeRefreshTask(
    private val activity: HomeActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (HomeLoadCoroutine(activity, null) as suspend CoroutineScope.() -> Unit).invoke(scope)
    }
}
