/*
 * Runs one of eight branches chosen by the kind fixed at construction, casting target and arg to
 * whatever that branch expects. The branches filter result groups, write label and count text, set
 * up Koin logging and module loading, mark a workspec row stopped through a compiled SQL
 * statement, start an ad loading flow, share content, or open a view intent. onChanged forwards
 * each observed value to invoke, so calls as a function and as a LiveData observer behave the
 * same. A target or arg of another type makes the branch's cast throw ClassCastException when the
 * cast is reached.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.dispatch2

import action.AdAction
import ads.loading.AdLoadingFragment2
import ads.loading.PermissionFlowJob
import ads.loading.TimerState
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.attest.AttestationHelper
import app.permission2.FileSelectFragment
import app.permission2.ResultFragment
import app.preview.SearchResultsFragment
import com.priratec.recovery.valuesper.MainApplication
import com.priratec.recovery.valuesper.R
import org.koin.core.KoinApplication as KoinConfig
import app.di.ModuleDsl
import database.SqliteSupport
import dialog.LoadingDialog
import kotlinx.coroutines.launch
import logging.Level
import logging.print.PrintLogger
import providers.ApplicationProvider
import providers.ContextProvider
import share.model.ShareContent
import database.SqlDatabase

// =============================================================================
// switch 分发：按 kind 处理 arg。0 按范围过滤分组 / 1 标签文案 / 2 日志与模块加载 /
// 3 SQL 更新 workspec / 4 计时状态处理 / 5 分享 / 6 数量文案 / 其他 打开 Intent
// =============================================================================
class SwitchLambda(val target: Any?, val kind: Int) : (Any?) -> Any?, androidx.lifecycle.Observer<Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // The ranges are stored on the view model before filtering, so later reads see the
                // same selection that produced the filtered groups.
                val ranges = arg as List<Long>?
                val fragment = target as RecoveryResultFragment
                val viewModel = fragment.getViewModel()
                viewModel.dimensionRanges = ranges
                // 按所选范围过滤两组分组中的条目，并去掉过滤后为空的分组
                val filteredEmpty = viewModel.emptyGroups.map { group -> group.copyWithItems(group.items?.filter { RecoveryResultViewModel.isDimensionInRanges(it.dimension, ranges) }) }
                // A group whose items are null or all outside the ranges is dropped here. For
                // example, a group of three items with none in range becomes empty and disappears.
                val emptyFiltered = filteredEmpty.filter { !(it.items.isNullOrEmpty()) }
                viewModel.partitionByDirectory(emptyFiltered)
                val filteredDims = viewModel.dimensionGroups.map { group -> group.copyWithItems(group.items?.filter { RecoveryResultViewModel.isDimensionInRanges(it.dimension, ranges) }) }
                val dimFiltered = filteredDims.filter { !(it.items.isNullOrEmpty()) }
                viewModel.similarGroups.setGroups(dimFiltered)
                // Pending jobs are cancelled only after both group lists have been replaced.
                fragment.getViewModel().cancelPendingJobs()
                return Unit
            }
            1 -> {
                val filter = arg as RecoveryResultViewModel.AgeFilter?
                if (filter != null) {
                    val fragment = target as SplashFragment
                    fragment.binding.labelText.text = fragment.getString(R.string.a3, filter.label)
                    fragment.binding.countText.text = AttestationHelper.highlightDigits(fragment.requireContext(), fragment.getString(R.string.jh, *arrayOf(filter.months)))
                }
                return Unit
            }
            2 -> {
                val cfg = arg as KoinConfig
                val level = Level.INFO
                val koin = cfg.koin
                // activate log
                koin.logger = PrintLogger(level)
                val application = target as MainApplication
                if (koin.logger.isAt(level)) {
                    koin.logger.log(level, "[init] declare Android Context")
                }
                if (application != null) {
                    koin.loadModules(listOf(ModuleDsl.module(ContextProvider(application, 3))), true)
                } else {
                    koin.loadModules(listOf(ModuleDsl.module(ApplicationProvider(application, 4))), true)
                }
                // These two modules are loaded after the context module, with the override rule
                // taken from the configuration.
                val modules = arrayOf(application.bootstrapModule, application.analyticsModule).toList()
                if (koin.logger.isAt(level)) {
                    val start = System.nanoTime()
                    koin.loadModules(modules, cfg.allowOverride)
                    // Nanoseconds are converted to milliseconds. For example, 2,500,000 ns becomes
                    // 2.5 ms.
                    val el = (System.nanoTime() - start) / 1000000.0
                    // This counts every definition in the registry, including the context module
                    // loaded above, not only the two just loaded.
                    val count = koin.registry.definitions.size
                    koin.logger.log(level, "loaded $count definitions in $el ms")
                } else {
                    koin.loadModules(modules, cfg.allowOverride)
                }
                return Unit
            }
            3 -> {
                val workSpecId = target as String
                val db = arg as SqlDatabase
                // Every matching row gets state 5. Its stop_reason becomes 1 if its state was 1
                // before the update, and -256 otherwise.
                val statement = db.compileStatement("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?")
                try {
                    statement.bindString(1, workSpecId)
                    statement.execute()
                    // The branch returns what SqliteSupport.changes reports for db after the
                    // update.
                    return SqliteSupport.changes(db)
                } finally {
                    // The statement is closed even when binding or execution throws.
                    statement.close()
                }
            }
            4 -> {
                val state = arg as TimerState?
                if (state == null) {
                    return Unit
                }
                val fragment = target as AdLoadingFragment2
                // The timer is cleared before either path runs the action.
                fragment.getViewModel().timer.set(null)
                val action = AdAction(1, state, fragment)
                val gate = fragment.getViewModel().gate
                // The action runs at once only when the gate is selected and has no listener.
                // Otherwise it is deferred behind a loading dialog.
                if (gate.selected && gate.listener == null) {
                    action.invoke()
                } else {
                    val loading = LoadingDialog()
                    loading.show(fragment.getChildFragmentManager(), AdLoadingFragment2.adPlacement)
                    fragment.analytics.track(AttestationHelper.decode(""), null)
                    // 显示加载框后在 lifecycleScope 中继续执行 action
                    fragment.lifecycleScope.launch(block = PermissionFlowJob(loading, action, fragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                }
                return Unit
            }
            5 -> {
                val content = arg as ShareContent?
                val with = (target as SearchResultsFragment).getViewModel()
                // Content is passed on as is, even when it is null.
                with.share(content)
                return Unit
            }
            6 -> {
                val count = arg as Int
                val countStr = count.toString()
                val fragment = target as ResultFragment
                val fullText: CharSequence = fragment.getString(R.string.cl, count)
                // Only the first occurrence of the count's digits is coloured. For count 12 in
                // "Found 12 files", index is 6 and the span covers 6 to 8.
                val index = fullText.indexOf(countStr)
                val countText = fragment.getBinding().countLabel
                val ss = if (index >= 0) {
                    SpannableString(fullText).apply { setSpan(ForegroundColorSpan(ContextCompat.getColor(fragment.requireContext(), R.color.c3)), index, index + countStr.length, 0) }
                } else {
                    // If the digits are not found, the text is shown with no colour span.
                    fullText
                }
                countText.setText(ss)
                return Unit
            }
            else -> {
                val content = arg as ShareContent?
                val fragment = target as FileSelectFragment
                // runCatching swallows any failure, including a null content or an intent that no
                // activity can handle, so the branch returns Unit either way.
                runCatching {
                    fragment.startActivity(content!!.buildViewIntent())
                }
                return Unit
            }
        }
    }

    /** As an observer of a LiveData: the value goes to [invoke]. */
    override fun onChanged(value: Any?) {
        invoke(value)
    }
}
