/*
 * Runs the supplied action when the observed lifecycle owner reaches onDestroy. Every other
 * lifecycle callback is empty, so the action runs once for each destroy event.
 */
package lifecycle

import java.lang.Runnable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class RunOnDestroyObserver(val onDestroyAction: Runnable) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {}
    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {
        onDestroyAction.run()
    }

    override fun onStart(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
}
