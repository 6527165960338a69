package util

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.NavController
import app.edgetoedge.registerListener

/** Navigates to [id] once [scope]'s lifecycle is created (app.edgetoedge's registerListener). */
fun navigateSafe(controller: NavController, scope: LifecycleCoroutineScope, id: Int) = controller.registerListener(scope, id)
