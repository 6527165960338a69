/*
 * Shows a list of language entries, with the entry matching the active locale moved to the top.
 * onCreate observes the results LiveData of one view model and the scan state of another, each
 * through a callback object. It also sets the visibility of the icon, the empty text and the root
 * layout from AppPreferences.instance.isFlagNine(), and hooks up the back press, icon and header
 * clicks. Views come from the lazily built binding, which the nested BindingInflater fills by
 * looking up each view by id and throwing when one is absent. The locale is applied before the
 * list is ordered and handed to the adapter.
 */
package com.priratec.recovery.valuesper.ui.language

import sdk.config.AnalyticsTracker
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.viewbinding.ViewBindingDelegates
import com.priratec.recovery.valuesper.ui.language.ClickActionHandler
import com.priratec.recovery.valuesper.ui.language.ClickDispatcher2
import com.priratec.recovery.valuesper.ui.language.UiActionLambda
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.common.AppPreferences
import com.priratec.recovery.valuesper.ui.base.BaseActivity
import app.binding.ListPanelBinding
import decoder.DecodeH
import app.viewbinding.BindingCallbacks
import com.priratec.recovery.valuesper.ui.language.UiActionHandler
import edgetoedge.applyInsetsPadding
import edgetoedge.enableEdgeToEdge
import calsaRel.LocaleUtil
import model.CategoryViewModel
import model.ImageAdapter
import model.ScanViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.priratec.recovery.valuesper.ui.language.ResultCallback
import settings.SettingsModel
import viewlookup.ViewLookup
import java.util.Locale

class LanguageActivity: BaseActivity(R.layout.a8) {
    /**
     * Views are looked up on first read by BindingInflater, which throws if any is missing, so the
     * first read must come after the layout is set; here that is in onCreate after super.onCreate.
     */
    val binding by ViewBindingDelegates.viewBinding(
        this, BindingCallbacks.EMPTY, BindingInflater()
    )
    private val languageViewModel: CategoryViewModel by viewModel()
    /**
     * Used only to record one event, in onCreate, when isFlagNine() is false.
     */
    private val settingsStore by inject<AnalyticsTracker>()
    private val languageRepository: ScanViewModel by inject()
    private val analyticsHelper: SettingsModel by inject()

    /** The same view model for the list's and the confirm button's Java callbacks (UiActionLambda, ClickDispatcher2). */
    @JvmField
    val viewModelLazy: Lazy<CategoryViewModel> = viewModel()

    companion object {
        /** The activity's delegated properties (the Java callbacks read them first). */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(LanguageActivity::binding)

        // The same array instance as delegatedProperties, not a copy, so both fields hold the
        // single binding property.
        @JvmField
        val propertyDelegates: Array<kotlin.reflect.KProperty<Any?>> = delegatedProperties
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Runs before applyInsetsPadding further down, which pads the list container for the
        // system bars.
        enableEdgeToEdge()

        languageViewModel.results.observe(this, ResultCallback(this, 8))
        // When true, the icon and empty text are shown and the root layout is hidden; otherwise
        // the icon and empty text are hidden and the root layout keeps its layout visibility.
        if (AppPreferences.instance.isFlagNine()) {
            binding.iconImage.visibility = View.VISIBLE
            binding.emptyText.visibility = View.VISIBLE
            binding.rootLayout.visibility = View.GONE
        } else {
            binding.iconImage.visibility = View.GONE
            binding.emptyText.visibility = View.GONE
            settingsStore.track(DecodeH.decodeB64(""), null)
        }
        languageRepository.scanStateLive.observe(this, UiActionHandler(this, 12))
        // The callback is always enabled, so back never uses the default handling: it finishes
        // only while isFlagNine() is true and is otherwise consumed with no effect.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (AppPreferences.instance.isFlagNine()) finish()
            }
        })
        binding.iconImage.setOnClickListener(ClickActionHandler(this, 9))
        binding.headerText.setOnClickListener(ClickDispatcher2(this, 9))
        applyInsetsPadding(binding.listContainer, this)
        val localizedLang = LocaleUtil.applyLocale(this, AppPreferences.instance)
        // If applyLocale returns null, the activity's own resources are read instead; locales[0]
        // is the primary locale.
        val appLang: Locale? = (localizedLang ?: this).resources.configuration.locales[0]

        binding.itemList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        val languageList = languageViewModel.categories
        if (appLang != null) {
            // Move the entry matching the current locale to the top of the list
            val languageIndex = languageList.indexOfFirst { it.description == appLang.language && (it.items?.contains(appLang.country) ?: true) }
            // Index 0 is already on top and -1 means no match, so both leave the list as is. For
            // example, index 3 moves that entry to 0, and entries 0 to 2 shift down by one.
            if (languageIndex > 0) {
                val item = languageList[languageIndex]
                // Reorders the list returned by categories in place; the adapter is then given
                // this same list.
                languageList.remove(item)
                languageList.add(0, item)
            }
        }
        val adapter = ImageAdapter(languageList)
        adapter.clickListener = UiActionLambda(this, 7)
        binding.itemList.adapter = adapter
    }

    private class BindingInflater : Function1<ComponentActivity, ListPanelBinding> {
        override fun invoke(activity: ComponentActivity): ListPanelBinding {
            val v = BindingCallbacks.findRootView(activity)
            // The nullable cast still throws ClassCastException when the view has another type;
            // only a missing view reaches vNull.
            val rootLayout = (ViewLookup.findChild(R.id.h7, v) as FrameLayout?) ?: v.vNull(R.id.h7)
            val iconImage = (ViewLookup.findChild(R.id.it, v) as AppCompatImageView?) ?: v.vNull(R.id.it)
            val listContainer = (ViewLookup.findChild(R.id.kw, v) as LinearLayoutCompat?) ?: v.vNull(R.id.kw)
            (ViewLookup.findChild(R.id.lk, v) as LinearLayoutCompat?) ?: v.vNull(R.id.lk)
            val itemList = (ViewLookup.findChild(R.id.rg, v) as RecyclerView?) ?: v.vNull(R.id.rg)
            (ViewLookup.findChild(R.id.uy, v) as AppCompatTextView?) ?: v.vNull(R.id.uy)
            val emptyText = (ViewLookup.findChild(R.id.vz, v) as AppCompatTextView?) ?: v.vNull(R.id.vz)
            val titleText = (ViewLookup.findChild(R.id.wi, v) as AppCompatTextView?) ?: v.vNull(R.id.wi)
            val headerText = (ViewLookup.findChild(R.id.wj, v) as AppCompatTextView?) ?: v.vNull(R.id.wj)
            return ListPanelBinding(rootLayout, iconImage, listContainer, itemList, emptyText, titleText, headerText)
        }

        /**
         * Returning Nothing lets each lookup use it on the right of the elvis operator; the
         * message ends with the full resource name of the missing id.
         */
        private fun View.vNull(id: Int): Nothing {
            val name = resources.getResourceName(id)
            val msg = DecodeH.decodeB64("") + name
            throw NullPointerException(msg)
        }
    }
}
