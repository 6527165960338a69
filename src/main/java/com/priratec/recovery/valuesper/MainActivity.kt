/*
 * Runs the app's launch screen, from reading the intent through consent to opening the next
 * screen. onCreate turns the launch intent's extras into a numeric source code and records it
 * through the injected tracker. It wires the view model's LiveData to the progress bar and starts
 * startupFlow. startupFlow starts the SDKs, suspends until the consent request finishes, and then
 * runs the progress animation, the license check and, when needed, the preloading. openNextScreen
 * opens the home or language screen and finishes this one; onResume calls it again whenever
 * launchRequested has been set.
 */
package com.priratec.recovery.valuesper

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.attest.AttestationHelper
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.priratec.recovery.valuesper.common.AppPreferences
import com.priratec.recovery.valuesper.ui.home.HomeActivity as AppHomeActivity
import com.priratec.recovery.valuesper.ui.language.LanguageActivity as AppLangEntry
import com.priratec.recovery.valuesper.ui.base.BaseActivity
import app.binding.ProgressBinding
import edgetoedge.applyInsetsPadding
import edgetoedge.enableEdgeToEdge
import com.priratec.recovery.valuesper.CallbackDispatcher
import app.photo.flow.ConsentState
import app.photo.flow.ScanViewModel as MainViewModel
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.logging.LogBuffer
import app.logging.ReminderAction
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.referrer.EventDispatcher
import sdk.config.AnalyticsTracker as CacheManager
import sdk.config.SdkInitializer
import sdk.config.ChoiceListener as ServiceEntry
import splash.SplashViewHolder

class MainActivity : BaseActivity(R.layout.activity_main) {
    /**
     * Read in onResume: while true, each return to the foreground opens the next screen.
     */
    var launchRequested = false

    /** [launchRequested] and [cacheManager] under the names the start's callbacks use. */
    var shouldNavigateOnResume: Boolean
        get() = launchRequested
        set(value) { launchRequested = value }
    val tracker: CacheManager get() = cacheManager
    /** What loads the next screen's ad while the start's ad is shown (the language screen's preloader). */
    @JvmField
    val adLoader: model.ScanViewModel = get()
    val viewModel: MainViewModel by viewModel()
    val binding: ProgressBinding by viewBinding(ProgressBinding::bind)
    val cacheManager: CacheManager by inject()
    val sdkHelper: SdkInitializer by inject()
    val splashController = SplashViewHolder(this)
    /**
     * Built at construction, so reading cacheManager here makes the injected tracker resolve
     * before onCreate runs.
     */
    val consentHandler = ConsentState(cacheManager)

    companion object {
        /** The activity's delegated properties (the start's callbacks read them first). */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(MainActivity::viewModel, MainActivity::binding, MainActivity::cacheManager, MainActivity::sdkHelper)

        // With isFlagNine set, HomeActivity opens as the root of a fresh task, and the image extra
        // is copied only when it is non-empty. Otherwise LanguageActivity opens with no flags.
        // finish() runs in both cases, so Back never returns here.
        @JvmStatic
        fun openNextScreen(main: MainActivity){
            val imageUri = main.intent.getStringExtra(AttestationHelper.decode("", ))

            val nextIntent = if (AppPreferences.isFlagNine) {
                Intent(main, AppHomeActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    imageUri?.takeIf { it.isNotEmpty() }?.run { putExtra(AttestationHelper.decode("", ), this) }
                }
            }else{
                Intent(main, AppLangEntry::class.java)
            }
            main.startActivity(nextIntent)
            main.finish()

        }
        // true shows the spinner and hides the linear bar while keeping its space (INVISIBLE).
        // false removes the spinner from the layout (GONE) and shows the bar. startupFlow sets it
        // to true before SDK start and consent, and back to false afterwards.
        fun setLoading(main: MainActivity,isLoading: Boolean) {
            if (isLoading)  {
                main.binding.circularProgress.visibility = View.VISIBLE
                main.binding.linearProgress.visibility = View.INVISIBLE
            } else {
                main.binding.circularProgress.visibility = View.GONE
                main.binding.linearProgress.visibility = View.VISIBLE

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(this)  // 启用沉浸式状态栏
        EventDispatcher.Holder.init(this)
        // The code is -1 when the extra is absent.
        val reminderSource = intent.getIntExtra(AttestationHelper.decode("", ), -1)

        val openPushImage = intent.getStringExtra(AttestationHelper.decode("", ))
        // A non-empty push-image extra overrides any reminder code: for example, code 2 with image
        // "x" becomes 101.
        val reminderSourceFinal = if (openPushImage != null && openPushImage.length>0) {
            101
        } else{
            reminderSource
        }
        // Each known code stores one event; code 1 also records the open time. Codes 3 and 101
        // store a null payload. Any other value, including -1, stores nothing here.
        when(reminderSourceFinal){
            1->{
                cacheManager.store(AttestationHelper.decode("", ), LogBuffer().apply {
                    append(AttestationHelper.decode("", ))
                }.items)
                AppPreferences.lastApplicationOpenTime=System.currentTimeMillis()
            }
            2->{
                cacheManager.store(AttestationHelper.decode("", ), LogBuffer().apply {
                    append(AttestationHelper.decode("", ))
                }.items)
            }
            3->{
                cacheManager.store(AttestationHelper.decode("", ), null)
            }
            4->{
                cacheManager.store(AttestationHelper.decode("", ), LogBuffer().apply {
                    append(AttestationHelper.decode("", ))
                }.items)
            }
            5->{
                cacheManager.store(AttestationHelper.decode("", ), LogBuffer().apply {
                    append(AttestationHelper.decode("", ))
                }.items)
            }
            101->{
                cacheManager.store(AttestationHelper.decode("", ), null)
            }
            10, 11, 12, 13-> {
                // Uses the label of the ReminderAction whose code matches, or the decoded fallback
                // when none does.
                val reminderType = ReminderAction.values().firstOrNull{it.code==reminderSourceFinal}?.label?:AttestationHelper.decode("", )
                cacheManager.store(AttestationHelper.decode("", ), LogBuffer().apply {
                    append(reminderType)
                }.items)
            }
            else->{
            }
        }
        // True only for negative codes, such as the default -1 with no push image.
        val isReminder=reminderSourceFinal < 0
        // Codes 1 and 2 share a label, as do 4 and 5, and 10 to 13. Every unlisted code, -1
        // included, falls to else.
        val reminderSourceLabel=when(reminderSourceFinal){
            1, 2->{
                AttestationHelper.decode("", )
            }
            3->{
                AttestationHelper.decode("", )
            }
            4, 5->{
                AttestationHelper.decode("", )
            }
            101->{
                AttestationHelper.decode("", )
            }
            10, 11, 12, 13->{
                AttestationHelper.decode("", )
            }
            else->{
                AttestationHelper.decode("", )
            }
        }
        val reminderLog = LogBuffer().apply {
            append(reminderSourceLabel)
        }
        // Unlike the when above, this runs for every launch, so a list is always stored under this
        // key.
        cacheManager.putList(AttestationHelper.decode("", ), reminderLog.items)
        // Each progress value animates the linear bar to that value.
        viewModel.progressState.observe(this) {
            binding.linearProgress.apply {
                setProgressCompat(it,true)
            }
        }
        // The busy flag switches the linear bar between indeterminate and determinate mode.
        viewModel.busyState.observe(this) {
            if (it) {
                binding.linearProgress.isIndeterminate = true
            }else {
                binding.linearProgress.isIndeterminate = false
            }
        }
        // When the progress has run out: show the start's ad, then the next screen.
        viewModel.busyState.observe(this) { CallbackDispatcher(0, this, reminderLog).invoke(it) }


// 处理返回键
        onBackPressedDispatcher.addCallback(BackPressCallback(true))

        applyInsetsPadding(binding.contentLayout,this);
        // startupFlow runs only while the lifecycle is at least CREATED and is cancelled when it
        // is destroyed.
        lifecycleScope.launchWhenCreated{
                startupFlow(reminderLog,isReminder)
        }

    }

    override fun onResume() {
        super.onResume()
        // 启动流程已请求跳转时，回到前台后再进入下一页
        if (launchRequested) {
            lifecycleScope.launchWhenCreated {
                openNextScreen(this@MainActivity)
            }
        }
    }

    /**
     * The order matters: the SDKs start before consent is requested, and the animation starts only
     * after consent resolves. The license check is launched without waiting for it. Preloading
     * runs only when isFlagNine is unset, the same case in which openNextScreen picks the language
     * screen.
     */
    private suspend fun startupFlow(
        label: LogBuffer,
        isReminder:Boolean,
    ){
        setLoading(this@MainActivity,true)
        sdkHelper.startSdks()
        waitForMumPrivacyConsent()
        setLoading(this@MainActivity,false)
        viewModel.selection=label
        val useCycleAnimation = isNetworkReachable()
        // With a network the bar fills over 8000 ms; without one, over 2000 ms.
        val animationDurationMs = if (useCycleAnimation) 1000 * 8L else 1000 * 2L

        // 1. 更新动画时长
        viewModel.progressAnimator.duration = animationDurationMs

        // 2. 清理旧的监听器，并添加新的进度监听器
        viewModel.progressAnimator.removeAllUpdateListeners()
        viewModel.progressAnimator.addUpdateListener { animator ->
            val progress = animator.animatedValue as Int
            viewModel.liveProgress.value = progress
        }

        // 3. 清理旧的动画监听器，并添加新的
        viewModel.progressAnimator.removeListener(viewModel.observer)
        viewModel.progressAnimator.addListener(viewModel.observer)

        // 4. 开动
        viewModel.progressAnimator.start()
        val value=label.items
        viewModel.cacheManager.putList(AttestationHelper.decode("", ),value)
        // Runs in the view model's scope, so it is not tied to this coroutine, and startupFlow
        // continues straight away.
        viewModel.viewModelScope.launch {
            localLicenseCheck(viewModel, value, this@MainActivity, isReminder)
        }
        if(!AppPreferences.isFlagNine) {
            // 尚未选择语言时提前加载后续页面所需内容
            val preloader = viewModel.preloader
            preloader.scope.launch {
                preloader.preload(this@MainActivity)
            }
        }
    }

    /**
     * True only when an active network exists and reports itself available. It does not check that
     * the internet can be reached. The system service is looked up through the network monitor's
     * context.
     */
    private fun isNetworkReachable(): Boolean{
        val cm = viewModel.networkMonitor.context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        val net = cm.activeNetworkInfo
        return !(net == null || !net.isAvailable);

    }
    class BackPressCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            // 直接拦截返回键，空实现阻止默认行为
        }
    }
     /**
      * Suspends until the consent request ends, through either the success path or the failure
      * path. Both paths run onFinished, which reports the elapsed seconds (1500 ms gives 1.5) and
      * resumes the caller.
      */
     suspend fun waitForMumPrivacyConsent() {
        suspendCancellableCoroutine<Unit> {ccoroutine->
            consentHandler.cacheManager.put(AttestationHelper.decode("", ), null)
            val startTime = System.currentTimeMillis() // 记录开始时间
            val onFinished: (FormError?) -> Unit = { error ->
                // 计算耗时并上报
                val duration = (System.currentTimeMillis() - startTime) / 1000.0
                consentHandler.onConsentFinished(error, duration)
                ccoroutine.resume(Unit)
            }

            // Built without debug settings.
            val consent: ConsentRequestParameters = ConsentRequestParameters
                .Builder()
                .setConsentDebugSettings(null)
                .build()
            val c = UserMessagingPlatform.getConsentInformation(this)
            consentHandler.consentInformation= c
            // On success, the form is loaded and shown only if required, and its callback passes
            // an error or null. On failure, the error goes straight to onFinished.
            c?.requestConsentInfoUpdate(this,consent,
                {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                        this,
                    ) { error->
                        onFinished(error)
                    }
                },
                {
                        error->
                    onFinished(error)
                })

        }


    }

    /**
     * Pairs a ServiceEntry, which may be null, with a string tag.
     */
    data class EntryItem(val entry: ServiceEntry?, val tag: String)

}
