package com.priratec.recovery.valuesper.ui.settings

import android.os.Bundle
import app.di.get
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SettingsPanelBinding
import app.edgetoedge.applyInsetsPadding
import app.edgetoedge.enableEdgeToEdge
import app.scope.FragmentScopeProvider
import app.viewbinding.ViewBindingDelegates
import app.viewbinding.BindingCallbacks as ViewBindingUtils
import cipher.StringCipher
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.common.AppPreferences
import com.priratec.recovery.valuesper.ui.settings.FeedbackActivity as AppFeedBackEntry
import com.priratec.recovery.valuesper.ui.base.BaseActivity
import sdk.config.AnalyticsTracker
import app.views.ViewFinder

class SettingsActivity : BaseActivity(R.layout.ac) {

    // Looks up each view of the layout; a missing one fails with its resource name.
    private val binding by ViewBindingDelegates.activityBinding(this, ViewBindingUtils.EMPTY_CALLBACK, bind@{ activity: ComponentActivity ->
        val view = ViewBindingUtils.findRootView(activity)
        var id = R.id.kw
        val rootLayout = ViewFinder.findChildView(R.id.kw, view) as ConstraintLayout?
        if (rootLayout != null) {
            id = R.id.l0
            val rowThree = ViewFinder.findChildView(R.id.l0, view) as LinearLayout?
            if (rowThree != null) {
                id = R.id.l4
                val rowFive = ViewFinder.findChildView(R.id.l4, view) as LinearLayout?
                if (rowFive != null) {
                    id = R.id.lf
                    val rowOne = ViewFinder.findChildView(R.id.lf, view) as LinearLayout?
                    if (rowOne != null) {
                        id = R.id.lg
                        val rowTwo = ViewFinder.findChildView(R.id.lg, view) as LinearLayout?
                        if (rowTwo != null) {
                            id = R.id.lj
                            val rowFour = ViewFinder.findChildView(R.id.lj, view) as LinearLayout?
                            if (rowFour != null) {
                                id = R.id.wj
                                val titleText = ViewFinder.findChildView(R.id.wj, view) as AppCompatTextView?
                                if (titleText != null) {
                                    // the root view must be a ConstraintLayout
                                    view as ConstraintLayout
                                    return@bind SettingsPanelBinding(rootLayout, rowThree, rowFive, rowOne, rowTwo,
                                        rowFour, titleText)
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringCipher.decode("") + resourceName)
    })
    private val preferences = AppPreferences
    private val viewModel: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FragmentScopeProvider.scopeOf(this).get(null, null, AnalyticsTracker::class) as AnalyticsTracker
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding.titleText.setOnClickListener { finish() }
        binding.rowOne.setOnClickListener {
            BaseActionActivity.launchList(this, getString(R.string.title_issue), phrases()) {
                AppFeedBackEntry.start(this, "problem")
            }
        }
        binding.rowTwo.setOnClickListener {
            BaseActionActivity.launchList(this, getString(R.string.title_how_to_use), guides()) {
                val file = preferences.fileMap[it.id] ?: return@launchList
                openPdf(file)
            }
        }
        binding.rowThree.setOnClickListener {
            BaseActionActivity.launchList(this, getString(R.string.title_other_apps), apps()) {
                if (it.id.toInt() < 3) {
                    val intent = packageManager.getLaunchIntentForPackage(it.packageName)
                    if (intent != null) {
                        startActivity(intent)
                    } else {
                        it.packageName.openInGooglePlay(this)
                    }
                } else {
                    it.packageName.openInGooglePlay(this)
                }
            }
        }
        binding.rowFour.setOnClickListener {
            BaseActionActivity.launchList(this, getString(R.string.title_preferences), preferences()) {
                when {
                    it.id == 1L -> openApplicationDetailSettings()
                    it.id == 2L -> openLanguageSettings()
                    it.id == 11L -> AgreementActivity.start(this, "usr")
                    it.id == 12L -> AgreementActivity.start(this, "pry")
                    it.id == 13L -> AgreementActivity.start(this, "bbr")
                }
            }
        }
        binding.rowFive.setOnClickListener {
            BaseActionActivity.launchList(this, getString(R.string.title_rate_us), rate()) {
                RateUsUtils.tryOpenGooglePlayReviewDialog(this)
            }
        }
        binding.rootLayout.applyInsetsPadding(this)
    }
}
