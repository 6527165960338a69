/*
 * Groups static helpers for a migration store. One builds the store with its own coroutine scope;
 * another runs a list of migrations through an initializer's data update, then runs their cleanups
 * and gathers any cleanup errors into one throwable. Unrelated utilities sit beside them: a
 * caller-frame lookup, a unit-range float clamp, int equality and script injection into HTML. The
 * instance side implements MigrationDelegate and MigrationListener with empty bodies and a null
 * database file.
 */
package app.migration

import android.app.UiModeManager
import androidx.fragment.app.FragmentActivity
import app.checks.StringChecks
import app.context.DispatcherType
import app.coroutines3.DispatcherProvider
import app.coroutines3.ScopeFactory
import app.error2.MigrationErrorHandler
import app.injector2.ScriptInjector
import app.input.pointer.CapacityEstimator
import app.layout.Preconditions
import app.migration.api.MigrationDelegate
import app.migration.callback.MigrationCallback
import app.migration.core.Migration
import app.migration.core.MigrationInitializer
import app.migration.listener.MigrationListener
import app.migration.model.Key
import app.migration.store.MigrationStore
import app.migration.store.ProduceMigrations
import java.io.File
import java.io.Serializable
import java.util.ArrayList

class MigrationHelper : MigrationDelegate, MigrationListener {

    companion object {
        /**
         * Static and mutable; nothing in this file reads or assigns it.
         */
        @JvmField
        var uiModeManager: UiModeManager? = null

        // Reads the caller's frame; the values are not used further.
        @JvmStatic
        fun logCallerName() {
            val stackTrace = Throwable().stackTrace
            // Frame 0 is this method and frame 1 its caller, so index 2 is the caller's caller; a
            // stack shorter than three frames throws ArrayIndexOutOfBoundsException.
            val callerFrame = stackTrace[2]
            val methodName = callerFrame.methodName
            val className = callerFrame.className
            val lineNumber = callerFrame.lineNumber

            // "a.b.Name" gives "Name"; with no dot, lastIndexOf returns -1, so the whole name is
            // kept.
            val classNameSuffix = className.substring(className.lastIndexOf('.') + 1)
        }

        @JvmStatic
        fun createMigrationStore(
            migrationStoreName: String,
            migrationErrorHandler: MigrationErrorHandler
        ): MigrationStore {
            DispatcherProvider.io
            // Each call builds a new scope on the default dispatcher, which the store receives
            // along with the fixed ProduceMigrations.
            val scope = ScopeFactory.create(DispatcherType.DEFAULT + Preconditions.supervisorJob())
            return MigrationStore(
                migrationStoreName,
                migrationErrorHandler,
                ProduceMigrations,
                scope
            )
        }

        @JvmStatic
        suspend fun <T> runMigrations(migrations: List<Migration<T>>, initializer: MigrationInitializer<T>) {
            val cleanupActions = mutableListOf<suspend () -> Unit>()

            // Migrations run in list order, and each shouldMigrate sees the data as left by the
            // earlier ones, so earlier migrations decide whether later ones run.
            initializer.updateData { startingData ->
                var data = startingData
                for (migration in migrations) {
                    if (migration.shouldMigrate(data)) {
                        // Cleanup is queued before migrate runs, and only for migrations that
                        // passed shouldMigrate; if updateData throws, no cleanup runs, because the
                        // loop below is never reached.
                        cleanupActions.add { migration.cleanUp() }
                        data = migration.migrate(data)
                    }
                }
                data
            }

            var throwable: Throwable? = null

            // Every cleanup runs even after one fails; the first throwable is rethrown at the end,
            // with later ones attached as suppressed.
            cleanupActions.forEach {
                try {
                    it.invoke()
                } catch (thr: Throwable) {
                    if (throwable == null) {
                        throwable = thr
                    } else {
                        throwable?.addSuppressed(thr)
                    }
                }
            }
            throwable?.let { throw it }
        }

        // Snaps values slightly outside [0, 1] onto the bounds; anything further out becomes NaN.
        @JvmStatic
        fun clampUnitFloatInto(x: Float, out: FloatArray, index: Int): Int {
            var result = x

            // Tolerances: from -8.34465e-07 up to 0 maps to 0, and from 1 up to 1.0000008 maps to
            // 1. Examples: -5e-7 becomes 0 and returns 1; -0.01 becomes NaN and returns 0; a NaN
            // input fails both comparisons, stays NaN and returns 0.
            when {
                result < 0f -> {
                    if (result >= -8.34465e-07f) {
                        result = 0f
                    } else {
                        result = Float.NaN
                    }
                }
                result > 1f -> {
                    if (result <= 1.0000008f) {
                        result = 1f
                    } else {
                        result = Float.NaN
                    }
                }
            }

            // The slot is written in every case, NaN included; an index outside out throws before
            // anything is returned.
            out[index] = result

            if (result.isNaN()) {
                return 0
            } else {
                return 1
            }
        }

        @JvmStatic
        fun areIntsEqual(a: Int, b: Int): Boolean {
            return a == b
        }

        @JvmStatic
        fun areIntsEqualOther(a: Int, b: Int): Boolean {
            return a == b
        }

        @JvmStatic
        fun areIntsEqualLast(a: Int, b: Int): Boolean {
            return a == b
        }

        @JvmStatic
        fun logSerializable(serializable: Serializable?) {
            // Calling toString on a null Serializable yields "null" rather than throwing. Each
            // logCallerName call reads the frame two above itself, which here is logSerializable's
            // caller.
            logCallerName()
            serializable.toString()
            logCallerName()
            serializable.toString()
        }

        /**
         * Same comment scan and insertion order as CacheManager.injectScriptIntoHtml, but with
         * ScriptInjector from app.injector2 and StringChecks for the empty check.
         */
        @JvmStatic
        fun injectScriptIntoHtml(scriptContent: String, html: String): String {
            ScriptInjector.SECOND_INSERTION_POINT
            val scriptTag = "<script type=\"text/javascript\">$scriptContent</script>"
            StringChecks.requireNotEmpty(html, "HTML is null or empty")
            // Collects the [start, end] ranges of HTML comments; an unclosed comment runs to the end.
            val commentRanges = ArrayList<IntArray>()
            val length = html.length
            var index = 0
            while (index < length) {
                val commentStart = html.indexOf("<!--", index)
                if (commentStart >= 0) {
                    val commentEnd = html.indexOf("-->", commentStart)
                    if (commentEnd >= 0) {
                        commentRanges.add(intArrayOf(commentStart, commentEnd))
                        index = commentEnd + 3
                        continue
                    }
                    commentRanges.add(intArrayOf(commentStart, length))
                }
                index = length
            }
            val ranges = commentRanges.toTypedArray()
            val capacity = CapacityEstimator.estimate(scriptTag, html.length, 16)
            val builder = StringBuilder(capacity)
            // The first insertion point that succeeds supplies the result; if none does, the tag
            // is prefixed to the unchanged html.
            return if (ScriptInjector.injectAfter(html, builder, ScriptInjector.FIRST_INSERTION_POINT, scriptTag, ranges)
                || ScriptInjector.injectBefore(html, builder, ScriptInjector.SECOND_INSERTION_POINT, scriptTag, ranges)
                || ScriptInjector.injectAfter(html, builder, ScriptInjector.THIRD_INSERTION_POINT, scriptTag, ranges)
                || ScriptInjector.injectBefore(html, builder, ScriptInjector.FOURTH_INSERTION_POINT, scriptTag, ranges)
                || ScriptInjector.injectAfter(html, builder, ScriptInjector.FIFTH_INSERTION_POINT, scriptTag, ranges)
                || ScriptInjector.injectBefore(html, builder, ScriptInjector.SIXTH_INSERTION_POINT, scriptTag, ranges)
                || ScriptInjector.injectBefore(html, builder, ScriptInjector.SEVENTH_INSERTION_POINT, scriptTag, ranges)
            ) builder.toString() else scriptTag + html
        }
    }

    /**
     * Does nothing with the activity.
     */
    override fun onAttach(activity: FragmentActivity) {
    }

    /**
     * Empty body: the key is ignored, and the callback is not invoked here.
     */
    override fun migrate(key: Key, callback: MigrationCallback) {
    }

    /**
     * Returns null for every key.
     */
    override fun getDatabaseFile(key: Key): File? {
        return null
    }
}
