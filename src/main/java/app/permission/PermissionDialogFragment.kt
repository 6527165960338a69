/*
 * A dialog that asks for contacts-read permission and tells its host once the permission is
 * granted. A tap on its text or image starts a coroutine that requests the permission through
 * permissionLauncher. If the permission was denied both before and after that request, it opens
 * the app's details settings through intentLauncher and checks again. On success it calls
 * Listener.onAction on the parent fragment, or else on the activity. When no registry is passed,
 * init attaches both launchers to this fragment; requestPermission lets a host run the same flow
 * with its own registry.
 */
package app.permission

import app.binding.TextImageBinding
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import delegates.CacheManager.bind as fragmentBinding
import fragments.FragmentViews.requireView as requireFragmentView
import display.DisplayUtils as IntHasher
import app.launcher.ResultLauncher
import calsaRel.LocaleUtil
import app.viewbinding.BindingCallbacks as LazyModes
import androidx.activity.result.ActivityResultCaller
import app.scope.FragmentScopeProvider
import app.di.get
import app.strings.Data_
import app.views.ViewFinder
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.priratec.recovery.valuesper.R
import kotlinx.coroutines.launch
import sdk.config.AnalyticsTracker

/**
 * Dialog that asks the user for permissions and offers to request them.
 */
class PermissionDialogFragment(
    registry: ActivityResultCaller? = null
) : DialogFragment(R.layout.b4) {

    /**
     * The binding is built lazily from the fragment's view. It keeps only the first two views
     * found, and each lookup runs only if the earlier ones succeeded.
     */
    private val binding: TextImageBinding by fragmentBinding(
        this,
        { fragment: Fragment ->
            val view = requireFragmentView(fragment, "")
            // Id of the first child view that could not be found, reported in the exception below
            var missingId = R.id.d1
            val textView = ViewFinder.findChild(R.id.d1, view) as AppCompatTextView?
            if (textView != null) {
                missingId = R.id.jj
                val imageView = ViewFinder.findChild(R.id.jj, view) as ImageView?
                if (imageView != null) {
                    missingId = R.id.jv
                    // The last three views are only checked to exist and are not kept in the
                    // binding.
                    if ((ViewFinder.findChild(R.id.jv, view) as ImageView?) != null) {
                        missingId = R.id.va
                        if ((ViewFinder.findChild(R.id.va, view) as AppCompatTextView?) != null) {
                            missingId = R.id.wj
                            if ((ViewFinder.findChild(R.id.wj, view) as AppCompatTextView?) != null) {
                                // This returns from the lambda, not from the enclosing class code.
                                return@fragmentBinding TextImageBinding(textView, imageView)
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException(Data_.decode("") + resourceName)
        },
        LazyModes.DEFAULT,
    )

    /**
     * Resolved from the fragment's scope on first access, with access synchronized across threads.
     */
    private val viewModel: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FragmentScopeProvider.scopeOf(this).get(null, null, AnalyticsTracker::class)
    }

    /**
     * Both launchers are initialized before the init block at the end of the class runs, so they
     * exist when it attaches them.
     */
    private val permissionLauncher = ResultLauncher(registry, RequestMultiplePermissions())
    private val intentLauncher = ResultLauncher(registry, StartActivityForResult())

    interface OnResultListener { fun onResult() }

    /**
     * The dialog's host, under the names its hosts implement. Once the permissions are granted the
     * dialog calls [onAction], which reaches [onResult] unless the host takes it itself.
     */
    interface Listener {
        /**
         * By default onAction passes straight to onResult, so a host only has to override
         * onResult.
         */
        fun onAction() = onResult()

        fun onResult() {}
    }

    interface ResultListener : Listener

    interface DialogResult : Listener {
        fun onPermissionRequested()

        /**
         * Hosts of this kind receive onPermissionRequested instead, and onResult is not called
         * unless they call it themselves.
         */
        override fun onAction() = onPermissionRequested()
    }

    /** The permission check alone, for a host that uses this class as its checker. */
    suspend fun requestPermission(activity: Activity): Boolean = requestPermissions(activity)

    companion object {
        // Returns true only when checkSelfPermission reports PERMISSION_GRANTED for READ_CONTACTS.
        fun hasPermissions(context: Context): Boolean {
            return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Requests the permissions; if they are still missing and both checks report a denial,
     * launches an intent for this app's package and checks the permissions again.
     */
    suspend fun requestPermissions(activity: Activity): Boolean {
        // The denial state is read before the request so it can be compared with the state
        // afterwards.
        val wasDenied = LocaleUtil.isPermissionDenied(activity, Manifest.permission.READ_CONTACTS)
        permissionLauncher.launch(arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CONTACTS))
        // If the request left the permission granted, the method returns at once.
        if (hasPermissions(activity)) return true

        val nowDenied = LocaleUtil.isPermissionDenied(activity, Manifest.permission.READ_CONTACTS)
        // Settings open only when the permission was denied both before and after the request. A
        // first refusal, where wasDenied is false, just returns false.
        if (wasDenied && nowDenied) {
            intentLauncher.launch(
                Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts(Data_.decode(""), activity.packageName, null)
                }
            )
            // The permission is checked again after the intent launch call returns.
            return hasPermissions(activity)
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.h6)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The dialog fills the width, wraps its height and sits centered. The value from
            // IntHasher.dp for 31f, truncated to Int, becomes the left and right padding of the
            // decor view.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            val margin = IntHasher.dp(this@PermissionDialogFragment.context, 31f).toInt()
            decorView.setPadding(margin, 0, margin, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The text and the image both start the same request.
        binding.textView.setOnClickListener { requestPermissionAction() }
        binding.imageView.setOnClickListener { requestPermissionAction() }
    }

    private fun requestPermissionAction() {
        // lifecycleScope cancels the request if the fragment is destroyed.
        lifecycleScope.launch {
            val granted = requestPermissions(requireActivity())
            // The parent fragment is tried first, then the activity. If neither implements
            // Listener, nothing is called.
            if (granted) {
                ((parentFragment as? Listener) ?: (requireActivity() as? Listener))?.onAction()
            }
        }
    }

    /**
     * This block comes after every property, so it runs after the launchers have been created.
     */
    init {
        // Shown as a dialog (no registry given), the dialog registers its launchers itself.
        if (registry == null) {
            permissionLauncher.attach(this)
            intentLauncher.attach(this)
        }
    }
}
