package com.priratec.recovery.valuesper.ui.language

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.view.View
import androidx.lifecycle.Observer
import app.attest.AttestationHelper
import app.referrer.EventDispatcher
import calsaRel.LayoutHelper
import com.priratec.recovery.valuesper.MainActivity
import com.priratec.recovery.valuesper.common.AppPreferences
import com.priratec.recovery.valuesper.ui.guide.GuideActivity
import org.koin.android.ext.android.get
import sdk.config.DialogResult
import sdk.config.DismissCallback
import settings.SettingsModel
import java.util.Locale
import model.CategoryViewModel
import model.ImageAdapter
import model.TextTriple
import app.model.ListEntry
import com.priratec.recovery.valuesper.R
import sdk.config.AnalyticsTracker

/** The language screen's case of the decompiled app.callbacks.ClickActionHandler (kind 9): the close icon. */
class ClickActionHandler(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val activity = target as LanguageActivity
        if (AppPreferences.isLanguageSet) activity.finish()
    }
}

/**
 * The language screen's case of the decompiled app.callbacks.ClickDispatcher2 (kind 9): the confirm
 * button saves and applies the picked language, then goes on to the guide, or restarts the app once
 * the guide has been seen.
 */
class ClickDispatcher2(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val languageActivity = target as LanguageActivity
        val entry = languageActivity.viewModelLazy.value.selected
        if (entry != null) {
            val countryCode = entry.items?.firstOrNull() ?: ""
            val language = entry.description
            AppPreferences.appLanguage = language
            AppPreferences.appLanguageRegion = countryCode
            val locale = Locale(language, countryCode)
            try {
                Locale.setDefault(locale)
            } catch (e: Exception) {
            }
            val resources = languageActivity.resources
            val configuration = Configuration(resources.configuration)
            configuration.setLocale(locale)
            if (Build.VERSION.SDK_INT < 28) {
                @Suppress("DEPRECATION")
                resources.updateConfiguration(configuration, resources.displayMetrics)
            } else {
                languageActivity.createConfigurationContext(configuration)
            }
        }
        runCatching {
            EventDispatcher.Holder.INSTANCE.dispatch(languageActivity.applicationContext, Intent().putExtra(AttestationHelper.decode(""), 3))
        }
        val guideCompleted = AppPreferences.isGuideCompleted
        val intent = if (guideCompleted) Intent(languageActivity, MainActivity::class.java) else Intent(languageActivity, GuideActivity::class.java)
        if (guideCompleted) intent.addFlags(268468224)
        languageActivity.startActivity(intent)
        languageActivity.finish()
    }
}

/**
 * The language screen's case of the decompiled app.dispatch2.UiActionHandler (kind 12): its native ad,
 * drawn into the ad frame unless ads have been paid away, or the frame hidden when there is none.
 */
class UiActionHandler(private val target: Any, private val kind: Int) : Observer<DialogResult?> {
    override fun onChanged(value: DialogResult?) {
        val activity = target as LanguageActivity
        if (AppPreferences.isAdFree()) return
        val settings = activity.get<SettingsModel>()
        val layout = if (!settings.options.isEnabled()) LayoutHelper.headerLayout else LayoutHelper.gridLayout
        if (value != null) {
            LayoutHelper.bindLayout(value, activity, activity.binding.adContainer, layout,
                AdShowTracker(activity))
        } else {
            activity.binding.adContainer.visibility = View.GONE
        }
    }
}

/** The language screen's native ad reports its showing (the decompiled CaldeVia.SettingsDialogListener kind 3). */
class AdShowTracker(private val activity: LanguageActivity) : DismissCallback<DialogResult> {
    override fun onShow() {
        activity.get<AnalyticsTracker>().track(AttestationHelper.decode(""), null)
    }
}

/**
 * The language screen's case of the decompiled app.callbacks.UiActionLambda (kind 7): a picked row
 * becomes the selection and the screen's texts are shown in its language.
 */
class UiActionLambda(private val target: Any, private val kind: Int) : (ListEntry?) -> Unit {
    override fun invoke(listEntry: ListEntry?) {
        val languageActivity = target as LanguageActivity
        val categoryViewModel: CategoryViewModel = languageActivity.viewModelLazy.value
        categoryViewModel.selected = listEntry
        if (listEntry != null) {
            val country = listEntry.items?.firstOrNull() ?: ""
            val configuration = languageActivity.resources.configuration
            val locale = Locale(listEntry.description, country)
            configuration.setLocale(locale)
            val resources = languageActivity.resources
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, resources.displayMetrics)
            categoryViewModel.mutableResults.value = TextTriple(languageActivity.getString(R.string.eo), languageActivity.getString(R.string.ix), languageActivity.getString(R.string.ep))
        }
    }
}

/**
 * The language list's case of the decompiled app.callbacks.ItemClickListener (kind 1): a tapped row
 * becomes the marked one and is handed to the adapter's click listener.
 */
class ItemClickListener(private val host: Any, private val kind: Int, private val subject: Any, private val item: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        val adapter = host as ImageAdapter
        val previousPosition = adapter.selectedPosition
        adapter.selectedPosition = (subject as ImageAdapter.ImageViewHolder).adapterPosition
        adapter.notifyItemChanged(previousPosition)
        adapter.notifyItemChanged(adapter.selectedPosition)
        adapter.clickListener?.invoke(item as ListEntry?)
    }
}

/** The language screen's case of app.photo.flow.ResultCallback (kind 8): its texts in the language just picked. */
class ResultCallback(private val target: Any, private val kind: Int) : Observer<TextTriple?> {
    override fun onChanged(value: TextTriple?) {
        val texts = value ?: return
        val binding = (target as LanguageActivity).binding
        binding.titleText.text = texts.first
        binding.headerText.text = texts.second
        binding.emptyText.text = texts.third
    }
}
