/*
 * Wraps the callback-style DialogState calls as suspending functions and hands a DialogResult to
 * show inside a container. Showing is deferred through the owner's lifecycleScope until the
 * lifecycle is at least CREATED. The three DialogMode values share one id set and differ only in
 * their layout resource, and ENABLED_MODE and DISABLED_MODE are two of those same instances.
 * bindFullScreen makes the container visible before binding, which undoes an earlier hide.
 */
package calsaRel

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LifecycleOwner

import layout.DialogMode

import com.priratec.recovery.valuesper.R

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import sdk.config.DialogResult
import sdk.config.DialogState
import sdk.config.DismissCallback
import sdk.config.Result
import sdk.config.ChoiceListener
import calsaRel.ResultSink as CacheManager

/** The screens' helpers for the ad facade: await an ad, bind a native ad into a container. */
object LayoutHelper {

/**
 * All three modes pass the same Ids, so only layoutRes tells them apart.
 */
@JvmField
val itemLayout = DialogMode(
    layoutRes = R.layout.ef,
    ids = DialogMode.Ids(R.id.nl, R.id.nr, R.id.nq, R.id.nn, R.id.no, 82)
)

@JvmField
val gridLayout = DialogMode(
    layoutRes = R.layout.ed,
    ids = DialogMode.Ids(R.id.nl, R.id.nr, R.id.nq, R.id.nn, R.id.no, 82)
)

@JvmField
val headerLayout = DialogMode(
    layoutRes = R.layout.ee,
    ids = DialogMode.Ids(R.id.nl, R.id.nr, R.id.nq, R.id.nn, R.id.no, 82)
)

@JvmStatic
fun bindLayout(
    result: DialogResult,
    owner: LifecycleOwner,
    group: ViewGroup?,
    mode: DialogMode,
    dismiss: DismissCallback<DialogResult>
) {
    // launchWhenCreated holds the block until the owner reaches CREATED and cancels it when the
    // owner is destroyed, so show never runs on a dead screen.
    owner.lifecycleScope.launchWhenCreated {
        result.show(group, mode, dismiss)
    }
}

/**
 * The continuation goes to ResultSink, imported as CacheManager, and the caller stays suspended
 * until that sink resumes it.
 */
@JvmStatic
suspend fun awaitResult(
    state: DialogState,
    activity: Activity,
    tag: String
): Any? = suspendCancellableCoroutine { cont ->
    state.showDialog(activity, tag, CacheManager<ChoiceListener>(cont))
}

@JvmStatic
fun hide(group: ViewGroup) {
    // GONE, unlike INVISIBLE, removes the group from layout so it takes no space.
    group.visibility = View.GONE
}

// Resumes with the shown result after running onConfirm, or with null on failure.
@SuppressLint("CheckResult")
@JvmStatic
suspend fun awaitConfirm(
    state: DialogState,
    activity: Activity,
    tag: String,
    onConfirm: () -> Any?
): DialogResult? = suspendCancellableCoroutine { cont ->
    state.showDialogWithResult(activity, tag, object : DismissCallback<DialogResult> {
        override fun onResult(result: Result<DialogResult>) {
            when (result) {
                is Result.Success -> {
                    // onConfirm runs before the resume, so its effects are in place when the
                    // caller continues, and its return value is dropped.
                    onConfirm()
                    cont.resume(result.value)
                }
                is Result.Failure -> {
                    // Failure resumes with null instead of throwing, so callers must test for
                    // null.
                    cont.resume(null)
                }
            }
        }
    })
}

@JvmStatic
suspend fun awaitConfirmDefault(
    state: DialogState,
    activity: FragmentActivity,
    tag: String
): DialogResult? {
    return awaitConfirm(state, activity, tag, UnitSupplier())
}

/**
 * This is the same instance as gridLayout, so identity checks against either one match.
 */
@JvmField
val ENABLED_MODE = gridLayout

@JvmField
val DISABLED_MODE = headerLayout

// Binds a native ad over the whole of [group], which a null result earlier may have hidden.
@JvmStatic
fun bindFullScreen(
    result: DialogResult,
    owner: LifecycleOwner,
    group: ViewGroup?,
    mode: DialogMode,
    dismiss: DismissCallback<DialogResult>
) {
    // With a null group the safe call skips this step, and bindLayout still passes null on to
    // show.
    group?.visibility = View.VISIBLE
    bindLayout(result, owner, group, mode, dismiss)
}

// A placement's native ad, or null when none loads.
@JvmStatic
suspend fun awaitDialogResult(
    state: DialogState,
    activity: Activity,
    tag: String
): DialogResult? = awaitConfirm(state, activity, tag) {}
}
