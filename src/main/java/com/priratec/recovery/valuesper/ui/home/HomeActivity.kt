/*
 * Runs the home screen. onCreate wires click handlers on the bound panels, loads a banner and
 * starts a HomeRefreshTask. It also runs an onboarding flow when a launch extra matches, and
 * replaces Back with ExitDialog. Recovery entries are gated on storage access: requestEntry and
 * ensureStoragePermission either act at once or show PermissionDialog, whose answer returns
 * through onRecoveryInfoSelected and consumes pendingCallback. Contacts recovery is gated by
 * contactsChecker. onResume keeps the notification-prompt flags in AppPreferences in step with the
 * POST_NOTIFICATIONS grant and shows NotificationDialog once the stored prompt time has passed.
 * The getters and fields at the end expose the logger, injected objects and fragment manager to
 * outside handler classes.
 */
package com.priratec.recovery.valuesper.ui.home

import analytics.EventParams
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import clicks.ActivityClickListener
import clicks.ButtonClickListener
import clicks.CardClickListener
import clicks.PanelClickListener
import clicks.ScreenClickListener
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.common.AppPreferences
import com.priratec.recovery.valuesper.ui.recovery.PhotoRecoveryActivity as RecoveryEntry
import com.priratec.recovery.valuesper.ui.restored.RestoredFolderActivity as RestoredEntry
import com.priratec.recovery.valuesper.ui.contact.recovery.ContactRecoveryActivity as ContactRecoveryScreen
import com.priratec.recovery.valuesper.ui.backup.BackupFolderActivity
import com.priratec.recovery.valuesper.ui.base.BaseActivity
import app.permission.PermissionDialogFragment as ContactsPermissionDialog
import app.binding.MenuBinding as ActivityHomeBinding
import display.DisplayUtils
import kotlinx.coroutines.launch
import logging.LogConfig
import notifications.NotificationDialog
import org.koin.android.ext.android.inject
import permission.LegacyPermissionRequester
import permission.PermissionRequester
import permission.RuntimePermissionRequester
import recovery.EntryClickListener
import app.home.HomeClickListener
import recovery.HomeRefreshTask
import recovery.PendingRecoveryAction
import recovery.RecoveryClickListener
import app.home.LanguageMode as RecoveryType
import shortcuts.ShortcutClickListener
import sdk.config.DialogState as StorageChecker
import support.AdConfig
import support.AdHelper
import app.edgetoedge.PermissionHelper as PermissionChecker
import text.StringDecoder
import tracking.EventLogger
import settings.SettingsModel as TrackingConfig
import utils.StorageAccess
import utils.TimeUtils
import com.priratec.recovery.valuesper.ui.home.ScanProgressFragment as ExitDialog
import com.priratec.recovery.valuesper.ui.home.RecoveryDialogFragment as PermissionDialog
import androidx.fragment.app.FragmentManager
import app.attest.AttestationHelper
import app.home.HomeTab
import calsaRel.LayoutHelper
import kotlin.reflect.KProperty
import sdk.config.ChoiceListener

/**
 * The listener callbacks below are how the four implemented dialog listener interfaces report back
 * into this activity.
 */
class HomeActivity : BaseActivity(R.layout.a6), ExitDialog.Listener, PermissionDialog.Listener,
    NotificationDialog.Listener, ContactsPermissionDialog.Listener {
    /**
     * TAG doubles as the intent extra key that openEntry uses to pass the RecoveryType, so
     * renaming it changes that key.
     */
    val TAG = "HomeActivity"

    /**
     * Resolved by the viewBinding delegate from the layout given to BaseActivity, so it is usable
     * only once the content view exists, that is, after super.onCreate.
     */
    val binding: ActivityHomeBinding by viewBinding(ActivityHomeBinding::bind)

    val analytics: EventLogger by inject()
    private val config: TrackingConfig by inject()

    /**
     * Used only in onRecoveryInfoSelected to re-check storage access after the dialog answers,
     * rather than trusting the dialog's own result.
     */
    private val permissionChecker = PermissionChecker(this, arrayOf(PermissionChecker.Permission.STORAGE))
    /**
     * Used only for requestPermission; the dialog shown on denial in openContactRecovery is a
     * separate instance built with null.
     */
    private val contactsChecker = ContactsPermissionDialog(this)
    private val appPreferences = AppPreferences

    private val storageChecker: StorageChecker by inject()

    /**
     * Chosen once at construction: RuntimePermissionRequester on API 33 and above,
     * LegacyPermissionRequester below; onResult is its only caller.
     */
    private val storagePermissionLauncher: PermissionRequester =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            RuntimePermissionRequester(this)
        else
            LegacyPermissionRequester(this)


    /**
     * Moves the whole task to the background instead of finishing, so this activity stays alive
     * behind it.
     */
    override fun onScanFinished() {
        analytics.logEvent(StringDecoder.decode(""), null)
        moveTaskToBack(true)
    }

    /**
     * Runs in lifecycleScope, so the request and its logging stop if the activity is destroyed
     * first.
     */
    override fun onResult() {
        lifecycleScope.launch {
            if (storagePermissionLauncher.request(this@HomeActivity)) {
                analytics.logEvent(StringDecoder.decode(""), null)
            } else {
                analytics.logEvent(StringDecoder.decode(""), null)
            }
        }
    }

    /**
     * Same grant path as openContactRecovery, but a denial here only logs and shows no dialog.
     */
    override fun onAction() {
        lifecycleScope.launch {
            if (contactsChecker.requestPermission(this@HomeActivity)) {
                analytics.logEvent(StringDecoder.decode(""), null)
                startActivity(Intent(this@HomeActivity, ContactRecoveryScreen::class.java))
            } else {
                analytics.logEvent(StringDecoder.decode(""), null)
            }
        }
    }

    /** Opens contact recovery once contacts access is granted, otherwise shows the contacts permission dialog. */
    suspend fun openContactRecovery() {
        if (contactsChecker.requestPermission(this)) {
            analytics.logEvent(StringDecoder.decode(""), null)
            startActivity(Intent(this, ContactRecoveryScreen::class.java))
        } else {
            analytics.logEvent(StringDecoder.decode(""), null)
            ContactsPermissionDialog(null).show(supportFragmentManager, StringDecoder.decode(""))
        }
    }

    /**
     * Single slot for the action to run once storage is granted; set by ensureStoragePermission
     * and read and cleared by onRecoveryInfoSelected, so a second call before the dialog answers
     * replaces the first action.
     */
    private var pendingCallback: (() -> Unit)? = null

    /**
     * If StorageAccess already reports access, onGranted runs synchronously before this returns;
     * otherwise it is parked and PermissionDialog is shown with a null type and the fromOnboarding
     * flag.
     */
    fun ensureStoragePermission(fromOnboarding: Boolean, onGranted: () -> Unit) {
        if (StorageAccess().isGranted(this)) {
            onGranted()
        } else {
            pendingCallback = onGranted
            PermissionDialog.newInstance(null, fromOnboarding)
                .show(supportFragmentManager, StringDecoder.decode(""))
        }
    }

    override fun onRecoveryInfoSelected(type: RecoveryType?) {
        // The slot is read and cleared before the coroutine starts, so a stored action runs at
        // most once even if this callback fires twice.
        val afterPermission = pendingCallback
        pendingCallback = null
        lifecycleScope.launch {
            val granted = permissionChecker.isGranted(applicationContext)
            // A stored action takes precedence over type. With no stored action, a null type falls
            // back to PHOTOS. If the dialog reports BACKUP and nothing is stored, openEntry goes
            // to BackupFolderActivity.
            if (granted) {
                if (afterPermission != null) afterPermission()
                else openEntry(type ?: RecoveryType.PHOTOS)
            } else {
                Toast.makeText(this@HomeActivity, R.string.aa, Toast.LENGTH_SHORT).show()
            }
            // The grant outcome is logged only on API 30 and above, as a parameter that depends on
            // granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                analytics.logEvent(
                    StringDecoder.decode(""),
                    EventParams().apply { put(StringDecoder.decode(if (granted) "" else "")) }.bundle
                )
            }
        }
    }

    /**
     * Unlike ensureStoragePermission, stores no callback; the type travels inside the dialog, and
     * fromOnboarding is false.
     */
    fun requestEntry(type: RecoveryType) {
        if (StorageAccess().isGranted(this)) {
            openEntry(type)
        } else {
            PermissionDialog.newInstance(type, false)
                .show(supportFragmentManager, StringDecoder.decode(""))
        }
    }

    /**
     * Routes by type: RESTORED opens RestoredEntry, BACKUP starts BackupFolderActivity with
     * type.code, and every other type opens RecoveryEntry with the type under the TAG key; it does
     * no permission check itself.
     */
    fun openEntry(type: RecoveryType) {
        if (type == RecoveryType.RESTORED) {
            startActivity(Intent(this, RestoredEntry::class.java))
        }else if (type == RecoveryType.BACKUP) {
            BackupFolderActivity.start(this, R.id.nv, type.code)
        } else startActivity(Intent(this, RecoveryEntry::class.java).apply { putExtra(TAG, type) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        AdConfig.mode
        AdHelper.init(this)
        appPreferences.homeVisited = true

        // intent is treated as nullable, so autoStart is Int?; a missing extra yields -1, which
        // never equals 3.
        val autoStart = intent?.getIntExtra(StringDecoder.decode(""), -1)
        if (autoStart == 3) analytics.trackEvent(StringDecoder.decode(""), null)

        // Each listener receives this activity and an integer; the same class with different
        // integers, such as HomeClickListener 0 and 1, serves different panels.
        binding.menuButton.setOnClickListener(HomeClickListener(this, 0))
        binding.backButton.setOnClickListener(ActivityClickListener(this, 7))
        binding.overlayFrame.setOnClickListener(HomeClickListener(this, 1))
        binding.dialogFrame.setOnClickListener(RecoveryClickListener(this, 1))
        binding.rootLayout.setOnClickListener(EntryClickListener(this, 1))
        binding.libraryPanel.setOnClickListener(ShortcutClickListener(this, 2))
        binding.aboutPanel.setOnClickListener(ScreenClickListener(this, 4))
        binding.navigationPanel.setOnClickListener(PanelClickListener(this, 4))
        binding.homePanel.setOnClickListener(RecoveryClickListener(this, 0))
        binding.searchPanel.setOnClickListener(EntryClickListener(this, 0))
        binding.settingsPanel.setOnClickListener(CardClickListener(this, 3))
        binding.bannerFrame.setOnClickListener(ButtonClickListener(this, 4))

        AdHelper.loadBanner(binding.footerPanel, this)

        // HomeRefreshTask is itself the coroutine block; onNewIntent launches it again.
        lifecycleScope.launch(block = HomeRefreshTask(this, null))

        val stringExtra = intent?.getStringExtra(StringDecoder.decode(""))
        if (stringExtra != null) {
            // The extra is removed after being read, so later reads of this intent object no
            // longer trigger the onboarding branch.
            intent?.removeExtra(StringDecoder.decode(""))
            if (stringExtra == StringDecoder.decode("")) {
                analytics.logEvent(StringDecoder.decode(""), null)
                // PendingRecoveryAction is the onGranted action, and fromOnboarding is true here,
                // unlike in requestEntry.
                ensureStoragePermission(true, PendingRecoveryAction(this, 0))
            }
        }

        // The callback is enabled and tied to this activity's lifecycle, so Back never finishes
        // the screen directly; ExitDialog decides, and onScanFinished sends the task to the back.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                ExitDialog().show(supportFragmentManager, StringDecoder.decode(""))
            }
        })


    }

    override fun onNewIntent(intent: Intent) {
        // setIntent is not called, so getIntent still returns the launch intent and the onCreate
        // extra handling does not run for the new one.
        super.onNewIntent(intent)

        binding.contentFrame.apply {
            visibility = View.VISIBLE
            // Clearing first keeps repeated new intents from stacking views. A looping animation
            // is then added, full width, 241 dp tall, with 14 dp margins at the sides and bottom;
            // if dpToPx scales by a density of 2, each margin is 28 px.
            removeAllViews()
        }
        val padding = DisplayUtils.dpToPx(this, 14f).toInt()
        binding.contentFrame.addView(
            LottieAnimationView(this).apply {
                repeatCount = LottieDrawable.INFINITE
                setAnimation(R.raw.ad_l)
                playAnimation()
            },
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                DisplayUtils.dpToPx(this, 241f).toInt()
            ).apply { setMargins(padding, 0, padding, padding) }
        )
        // Added after the animation, so the FrameLayout draws this 32 by 15 dp view on top of it.
        binding.contentFrame.addView(
            AppCompatTextView(this).apply {
                setBackgroundResource(R.drawable.he)
            },
            FrameLayout.LayoutParams(
                DisplayUtils.dpToPx(this, 32f).toInt(),
                DisplayUtils.dpToPx(this, 15f).toInt()
            )
        )

        lifecycleScope.launch(block = HomeRefreshTask(this, null))
    }

    override fun onResume() {
        super.onResume()
        // Logs on every resume, before any permission check.
        analytics.logEvent(StringDecoder.decode(""), null)
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // On denial, the prompt flag is cleared only if a request was recorded; this class
                // only ever sets notificationPermissionRequested to false.
                if (appPreferences.notificationPermissionRequested) {
                    if (appPreferences.notificationPromptActive) {
                        appPreferences.markNotificationPrompt(false)
                        analytics.logEvent(StringDecoder.decode(""), null)
                    }
                }
            } else {
                // Once granted, an active prompt flag is cleared and logged a single time, because
                // the flag is then false.
                if (appPreferences.notificationPromptActive) {
                    appPreferences.markNotificationPrompt(false)
                    analytics.logEvent(StringDecoder.decode(""), null)
                }
            }
        }

        if (sdkInt >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The next prompt time is stored before the dialog is shown, so a quick second resume
            // does not show it again.
            if (System.currentTimeMillis() > appPreferences.nextNotificationPromptTime) {
                val dialog = NotificationDialog()
                val now = TimeUtils.nextPromptTime()
                appPreferences.nextNotificationPromptTime = now
                StringDecoder.decode("")
                LogConfig.level
                analytics.logEvent(StringDecoder.decode(""), null)
                appPreferences.markNotificationPrompt(true)
                appPreferences.notificationPermissionRequested = false
                dialog.show(supportFragmentManager, StringDecoder.decode(""))
            }
        }
    }

    // The members that the decompiled handlers and loaders (app/home, app/callbacks) reach by name.

    /** The event logger, under the handlers' names for it. */
    val logger: EventLogger get() = analytics
    /**
     * Every alias here returns the same analytics instance.
     */
    val tracker: EventLogger get() = analytics
    val eventLog: EventLogger get() = analytics
    fun tracker(): EventLogger = analytics
    /**
     * Returns the event logger; it has nothing to do with the secondaryViewModel field.
     */
    fun getSecondaryViewModel(): EventLogger = analytics

    /** The ad loader and the settings as the home loader reads them (app.home.HomeLoadCoroutine). */
    @JvmField
    val secondaryViewModel: Lazy<StorageChecker> = inject()

    /**
     * A Lazy field instead of a delegate, so outside callers get a plain field, and the object is
     * resolved on the first read of value.
     */
    @JvmField
    val settingsModel: Lazy<TrackingConfig> = inject()

    /**
     * Lets outside handlers show dialogs on this activity's supportFragmentManager.
     */
    fun getHostFragmentManager(): FragmentManager = supportFragmentManager

    /** Runs [action], after a full-screen ad when [showAd] (the action runs when the ad closes or fails). */
    fun runAfterAd(showAd: Boolean, action: () -> Unit) {
        // With no ad, action runs synchronously before this returns.
        if (!showAd) {
            action()
            return
        }
        lifecycleScope.launch {
            val ad = LayoutHelper.awaitResult(secondaryViewModel.value, this@HomeActivity, AttestationHelper.decode(""))
            // attest is used only when the result is a ChoiceListener that reports isReady; in
            // every other case action runs directly.
            if (ad is ChoiceListener && ad.isReady) ad.attest(this@HomeActivity, action) else action()
        }
    }

    /** Opens the folder of [tab]. */
    fun openTab(tab: HomeTab) {
        // Goes straight to openEntry with the tab's type, so no storage check happens on this
        // path.
        openEntry(tab.type)
    }

    /**
     * bindingProperties holds exactly one entry, the reference to the binding property; reading it
     * gives property metadata, not the binding itself.
     */
    companion object {
        /** The screen's delegated properties, as the decompiled handlers read them. */
        @JvmField
        val bindingProperties: Array<KProperty<Any?>> = arrayOf(HomeActivity::binding)
    }

}
