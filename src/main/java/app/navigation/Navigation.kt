package app.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkBuilder
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.NavHostFragment

/*
 * The screens' navigation helpers under the names the decompiled screens call them by: each finds
 * the fragment's NavController (NavHostFragment.findNavController) or navigates once the screen's
 * lifecycle has been created, ignoring a navigation that no longer applies.
 */

/** Navigates to [id] once [scope]'s lifecycle is created; a destination that no longer applies is ignored. */
fun NavController.navLives(scope: LifecycleCoroutineScope, id: Int) {
    scope.launchWhenCreated {
        try {
            navigate(id)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

object AppStates {
    object AppStateHolder {
        @JvmStatic
        fun stateOf(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
    }
}

/** The fragment's NavController. */
object NavFinder {
    @JvmStatic
    fun find(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}

/** Navigation once the lifecycle allows it ([navLives]). */
object SafeNavigator {
    @JvmStatic
    fun navigate(controller: NavController, scope: LifecycleCoroutineScope, id: Int) = controller.navLives(scope, id)
}

object ListRouter {
    @JvmStatic
    fun setList(controller: NavController, scope: LifecycleCoroutineScope, id: Int) = controller.navLives(scope, id)
}

object AppStateHolder {
    @JvmStatic
    fun of(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun from(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** The fragment's NavController with the back-stack reads of NavController.navigateUp. */
    @JvmStatic
    fun findNavController(fragment: Fragment): NavHostController =
        NavHostController(NavHostFragment.findNavController(fragment), fragment.activity)
}

/** A navigation destination as NavController.navigateUp reads it. */
open class Destination(@JvmField val destination: NavDestination) {
    val id: Int get() = destination.id

    val parent: DestinationGraph? get() = destination.parent?.let { DestinationGraph(it) }

    /** The destination's default arguments with [args] over them. */
    fun addDefaultArgs(args: Bundle?): Bundle? = destination.addInDefaultArgs(args)

    companion object {
        fun of(destination: NavDestination): Destination =
            if (destination is NavGraph) DestinationGraph(destination) else Destination(destination)
    }
}

class DestinationGraph(@JvmField val graph: NavGraph) : Destination(graph) {
    val startDestinationId: Int get() = graph.startDestinationId

    fun matchDeepLink(request: NavDeepLinkRequest): Match? =
        graph.matchDeepLink(request)?.let { Match(Destination.of(it.destination), it.matchingArgs) }

    class Match(val destination: Destination, val matchingArgs: Bundle?)

    object Lookup {
        fun findStartDestination(graph: DestinationGraph): Destination =
            Destination.of(graph.graph.findStartDestination())
    }
}

/** A deep-link request for an intent. */
typealias IntentWrapper = NavDeepLinkRequest

/** A NavController with the reads of its navigateUp: the back stack, the graphs, the host activity. */
class NavHostController(@JvmField val controller: NavController, @JvmField val activity: Activity?) {
    fun popBackStack(): Boolean = controller.popBackStack()

    /** Destinations on the back stack, the graphs not counted. */
    fun backStackDestinationCount(): Int = controller.currentBackStack.value.count { it.destination !is NavGraph }

    fun currentDestination(): Destination? = controller.currentDestination?.let { Destination.of(it) }

    val graph: DestinationGraph? get() = DestinationGraph(controller.graph)

    fun rootGraph(): DestinationGraph = DestinationGraph(controller.graph)

    /** Whether the activity's deep link was already handled (NavController keeps it in the intent's extras). */
    val deepLinkHandled: Boolean
        get() = activity?.intent?.extras?.getBoolean(KEY_DEEP_LINK_HANDLED) ?: false

    companion object {
        const val KEY_DEEP_LINK_HANDLED = "android-support-nav:controller:deepLinkHandled"

        /** The destination of [id]: [graph] itself or one of its destinations, however deep. */
        @JvmStatic
        fun findDestination(graph: DestinationGraph, id: Int): Destination? =
            if (graph.id == id) graph else findDeep(graph.graph, id)?.let { Destination.of(it) }

        private fun findDeep(graph: NavGraph, id: Int): NavDestination? =
            graph.findNode(id) ?: graph.filterIsInstance<NavGraph>().firstNotNullOfOrNull { findDeep(it, id) }
    }
}

/** NavDeepLinkBuilder for a NavController's graph, with the destinations added as entries. */
class DeepLinkBuilder(private val host: NavHostController) {
    class Entry(val destinationId: Int, val arguments: Bundle?)

    val destinations = ArrayList<Entry>()

    val graph: NavGraph? get() = host.controller.graph

    /** Carries the extras of the stack that is built. */
    val intent = Intent()

    /** NavDeepLinkBuilder checks the destinations when it builds the stack. */
    fun verifyAllDestinations() {}

    fun createTaskStackBuilder(): TaskStackBuilder {
        val builder = NavDeepLinkBuilder(host.controller.context).setGraph(host.controller.graph)
        for (entry in destinations) builder.addDestination(entry.destinationId, entry.arguments)
        intent.extras?.let { builder.setArguments(it) }
        host.activity?.let { builder.setComponentName(it.javaClass) }
        return builder.createTaskStackBuilder()
    }
}

/**
 * An action of a destination of a graph built in code: to [destinationId], popping the back stack
 * up to and including [popUpToId] (the destination itself when null), as NavigationExtensions does
 * it with its merged callbacks.
 */
fun navigateTo(
    builder: androidx.navigation.fragment.FragmentNavigatorDestinationBuilder,
    actionId: Int,
    destinationId: Int,
    popUpToId: Int?,
) {
    val popUpTo = popUpToId ?: builder.id
    builder.action(actionId) {
        this.destinationId = destinationId
        navOptions {
            popUpTo(popUpTo) { inclusive = true }
        }
    }
}

/** androidx.core's bundleOf, under the holder name the screens call it through. */
object BundleHelper {
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
