/*
 * Walks the app's screens one activity at a time. walk builds each activity from the intent the
 * previous one started and polls it once per second of looper time; describe turns it into printed
 * text, and save writes its PNG. Only the next intent carries over from one screen to the next, so
 * the walk stops at a screen that starts nothing, at a class that cannot be loaded, or after
 * MAX_SCREENS screens.
 */
package com.priratec.recovery.valuesper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Not a test: the README's start command (`mvn -B -o -q test -Dtest=StartWalk`; surefire's default
 * run leaves it out). Starts the app under Robolectric from its launcher intent with MainApplication,
 * lets the main looper run, prints each screen (activity, fragments, the visible views' ids and texts)
 * whenever it changes, follows every activity the app starts, and saves a PNG of each screen under
 * target/start-walk/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartWalk {

    @Test
    fun walk() {
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val out = File("target/start-walk").apply { mkdirs() }
        var screen = 0
        while (intent != null && screen < MAX_SCREENS) {
            screen++
            val name = intent.component!!.className
            @Suppress("UNCHECKED_CAST")
            val type = runCatching { Class.forName(name) as Class<Activity> }.getOrNull()
            if (type == null) {
                println("== $screen: $name is not in the build (build/excluded.txt)")
                break
            }
            println("== $screen: ${type.name} (${intent.extras?.keySet()?.joinToString() ?: "no extras"})")
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            var last = ""
            var next: Intent? = null
            // The range is inclusive, so there are up to 21 checks with 1 s of idling between
            // them, and a screen that starts nothing is left after 20 s.
            for (second in 0..SECONDS_PER_SCREEN) {
                val now = describe(activity)
                if (now != last) {
                    println("-- after ${second}s:\n$now")
                    last = now
                }
                // Robolectric's nextStartedActivity removes the intent it returns, so each start
                // is seen once. The check comes before idling, so a start made during setup is
                // caught at 0 s.
                next = shadowOf(activity).nextStartedActivity
                // An intent with no component has no class to build, so it is printed and dropped,
                // and the loop keeps waiting on the current screen.
                if (next?.component == null && next != null) { // a system page (a permission request): not followed
                    println("-- asks the system: ${next.action}")
                    next = null
                }
                if (next != null) break
                shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
            }
            // The picture is taken after the loop, so it shows the screen when it started the next
            // one or when its time ran out.
            save(activity, File(out, "$screen-${type.simpleName}.png"))
            if (next != null) println("-> starts ${next.component?.className}")
            intent = next
        }
    }

    private fun describe(activity: Activity): String {
        val lines = mutableListOf<String>()
        if (activity is FragmentActivity) {
            fun fragments(list: List<Fragment>, depth: Int) {
                for (f in list) {
                    lines += "  ".repeat(depth) + "fragment ${f.javaClass.name}" + (if (f.isVisible) "" else " (hidden)")
                    fragments(f.childFragmentManager.fragments, depth + 1)
                }
            }
            fragments(activity.supportFragmentManager.fragments, 0)
        }
        fun views(view: View, depth: Int) {
            // Returning here skips the whole subtree, so visible children of a hidden view are
            // never listed.
            if (view.visibility != View.VISIBLE) return
            // Views whose id has no resource entry make getResourceEntryName throw, and they are
            // then treated as having no id.
            val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
            val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() }
            // Only views with an id or text are listed, but children are still walked at depth +
            // 1, so indentation follows the real tree depth.
            if (id != null || text != null) {
                lines += "  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: "")
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i), depth + 1)
        }
        views(activity.window.decorView, 0)
        return lines.joinToString("\n")
    }

    private fun save(activity: Activity, file: File) {
        val root = activity.window.decorView
        // A decor view that was never laid out has zero size, which createBitmap rejects, so no
        // file is written for it.
        if (root.width <= 0 || root.height <= 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${file.path}")
    }

    companion object {
        const val MAX_SCREENS = 6
        const val SECONDS_PER_SCREEN = 20
    }
}
