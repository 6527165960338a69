/*
 * Shows a three-page swipeable guide built from image and text pairs, with openHome replacing it
 * with the home screen. onCreate enables edge-to-edge drawing, logs an analytics event, and starts
 * two coroutines in the view model's scope. It then binds the pages to a ViewPager2 and keeps the
 * title and subtitle in step with the selected page. Touches on the container, subtitle and
 * indicator are passed to the pager, back presses are swallowed, and a live-state observer plus
 * the companion's timed polling helper drive the steps that follow.
 */
package com.priratec.recovery.valuesper.ui.guide

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import clicks.IndexedClickListener
import app.binding.PagerIndicatorBinding
import com.priratec.recovery.valuesper.ui.guide.DispatchLambda
import edgetoedge.applyInsetsPadding
import edgetoedge.enableEdgeToEdge
import app.referrer.EventDispatcher
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.ui.home.HomeActivity as AppHomeActivity
import com.priratec.recovery.valuesper.ui.base.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import sdk.config.AnalyticsTracker
import com.priratec.recovery.valuesper.ui.guide.GuideClickListener
import AlriTix.GuideImageAdapter
import AlriTix.GuideViewModel
import AlriTix.PagerTouchForwarderAlt as PagerTouchForwarder
import AlriTix.PagerTouchForwarderAlt
import AlriTix.PagerTouchForwarderAlt as PagerTouchForwarderCopy
import AlriTix.TaggedText
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import settings.SettingsModel
import splash.SplashViewHolder
import strings.StringDecoder

class GuideActivity : BaseActivity(R.layout.a5) {
    val binding by viewBinding(PagerIndicatorBinding::bind)
    val viewModel: GuideViewModel by viewModel()
    val service: AnalyticsTracker by inject()
    private val helper: SettingsModel by inject()

    /** The settings, for the native ad's layout choice (app.detail.DispatchLambda kind 1). */
    val helperLazy: Lazy<SettingsModel> = inject()
    private val holder = SplashViewHolder()

    /**
     * Calling finish after startActivity removes the guide from the back stack, so pressing back
     * on the home screen does not return here.
     */
    fun openHome() {
        startActivity(Intent(this, AppHomeActivity::class.java))
        finish()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        EventDispatcher.Holder.init(this)


        service.logEvent(StringDecoder.decode(""), null)

        // Both coroutines run in the view model's scope, so a configuration change does not cancel
        // them; they stop only when the view model is cleared.
        viewModel.viewModelScope.launch { AlriTix.ConsentCheckCoroutine(this@GuideActivity) }
        viewModel.viewModelScope.launch { AlriTix.PermissionRequestCoroutine(this@GuideActivity) }

        // The list order is the page order: the callback below reads items[position] directly, so
        // the indices must match the adapter's positions.
        val items = listOf(
            TaggedText(
                R.drawable.ho,
                getString(R.string.jn)
            ),
            TaggedText(
                R.drawable.hp,
                getString(R.string.jo)
            ),
            TaggedText(
                R.drawable.hq,
                getString(R.string.j9)
            )
        )

        binding.pager.adapter =
            GuideImageAdapter(items)

        val callback = object : ViewPager2.OnPageChangeCallback() {
            // With three items, positions 0 and 1 show R.string.i2 as the title and position 2,
            // the last page, shows R.string.kq.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val data = items[position]
                binding.subtitleText.text = data.label
                binding.titleText.setText(
                    if (position == items.size - 1) R.string.kq else R.string.i2,
                )
            }

        }
        binding.pager.registerOnPageChangeCallback(callback)

        // Each of these views gets its own forwarder on the same pager, so a swipe that starts on
        // the container, the subtitle or the indicator still moves the pages.
        binding.pagerContainer.setOnTouchListener(PagerTouchForwarderAlt(binding.pager))
        binding.subtitleText.setOnTouchListener(PagerTouchForwarder(binding.pager))

        val view = binding.indicator
        view.setOnTouchListener(PagerTouchForwarderCopy(binding.pager))

        // The first dimension is applied to two of the indicator's options and the spacing to a
        // third, all before setupWithViewPager reads them.
        val cw = resources.getDimension(R.dimen.ds)
        val spacing = resources.getDimension(R.dimen.dr)
        val options = view.L
        options.QSRlMAQDb = cw
        options.ADPZMsL1yqnQfSJzut = cw
        options.ylgpq7LWQ1pi8m = spacing

        view.setCheckedColor(ContextCompat.getColor(this, R.color.b8))

        // This runs after the options and checked colour are set, so the indicator is first drawn
        // with those values.
        view.setupWithViewPager(binding.pager)

        binding.actionText.setOnClickListener(IndexedClickListener(this, 8))

        // The padding for system bars is applied here because edge-to-edge drawing was enabled at
        // the start of onCreate.
        applyInsetsPadding(binding.linearLayout,this)

        // The title's click listener gets the pager with kind 0, so it can act on the current
        // page.
        binding.titleText.setOnClickListener(GuideClickListener(0, this , binding.pager))

        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                // Back presses are consumed without action while the guide is shown.
                override fun handleOnBackPressed() {
                }
            },
        )

        // The observer is bound to this activity's lifecycle, so it only receives state while the
        // activity is started.
        viewModel.liveStateView.observe(this, DispatchLambda(this, 1))

    }


    companion object {
        /** The activity's delegated properties (the guide's callbacks read them first). */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(GuideActivity::viewModel, GuideActivity::service)

        /** [awaitCondition] under the name the guide's Java coroutines call. */
        @JvmStatic
        suspend fun awaitLoading(activity: GuideActivity, condition: () -> Boolean, onFinished: () -> Unit) =
            activity.awaitCondition(condition, onFinished)

        // Polls the condition every 100 ms for at most 8 seconds, then runs the action.
        suspend fun GuideActivity.awaitCondition(
            condition: () -> Boolean,
            onFinished: () -> Unit,
        ) {
            // The timeout is 8000 ms. The condition is checked before each 100 ms delay, so a
            // condition that is already true runs onFinished at once. Otherwise the loop makes
            // roughly 80 checks at most. onFinished runs whether the condition became true or the
            // time ran out.
            val timeout = TimeUnit.SECONDS.toMillis(8L)
            val start = System.currentTimeMillis()
            while (!condition.invoke() && System.currentTimeMillis() - start < timeout) {
                delay(100L)
            }
            onFinished.invoke()
        }
    }
}
