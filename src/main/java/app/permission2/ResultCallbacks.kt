package app.permission2

import android.content.Intent
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.attest.AttestationHelper
import app.home.LanguageMode
import app.home.ResultAction
import app.logging.LogBuffer
import calsaRel.LayoutHelper
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.ui.backup.BackupFolderActivity
import com.priratec.recovery.valuesper.ui.restored.RestoredFolderActivity
import layout.DialogMode
import sdk.config.ChoiceListener
import sdk.config.DialogResult
import sdk.config.DismissCallback

/*
 * The contact result page's own callbacks, by the kinds their decompiled screens name them with (the
 * merged callback classes of other screens held these cases).
 */

/**
 * The result page's title (kind 13): shows the rewarded ad that is still held, if one is, and goes
 * on to the last page once it closes ([ResultAction] 7), or at once without one.
 */
class ResultNextListener(private val fragment: ResultFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : View.OnClickListener {
    override fun onClick(view: View?): Unit = with(fragment) {
        val next = ResultAction(this, 7)
        val ad = viewModel.permissionState.content
        viewModel.permissionState = ViewState(null, true)
        if (ad != null && ad.isAvailable()) {
            ad.show(requireActivity(), object : DismissCallback<ChoiceListener> {
                override fun onShow() {
                    helper.show(activity)
                    dialogViewModel.logEvent(AttestationHelper.decode(""), LogBuffer().apply { append(AttestationHelper.decode("")) }.lines)
                }

                override fun onTrack(ad: ChoiceListener, type: String, key: String) = next()

                override fun onDismiss() = next()
            })
        } else {
            next()
        }
    }
}

/**
 * The result page's links to the folders, which take the place of the contact recovery: the
 * restored folder, or (kind 12) the backup folder on the backed-up entries.
 */
class ResultFolderListener(private val fragment: ResultFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val activity = fragment.requireActivity()
        if (kind == 12) {
            BackupFolderActivity.start(activity, R.id.o0, LanguageMode.BACKUP.code)
        } else {
            activity.startActivity(Intent(activity, RestoredFolderActivity::class.java).putExtra(AttestationHelper.decode(""), R.id.o8))
        }
        activity.finish()
    }
}

/**
 * The result page's observers: 6 the number of entries saved (highlighted in its message), 5 the
 * page's native ad (shown in the page's container in [mode], which hides without one).
 */
class ResultStateObserver(private val kind: Int, private val fragment: ResultFragment, private val mode: DialogMode?) :
    Observer<Any?> {

    constructor(fragment: ResultFragment, kind: Int) : this(kind, fragment, null)

    override fun onChanged(value: Any?) {
        when (kind) {
            6 -> {
                val count = value as Int
                val text = fragment.getString(R.string.cl, count)
                val index = text.indexOf(count.toString())
                fragment.binding.footerText.text = if (index >= 0) {
                    SpannableString(text).apply {
                        setSpan(ForegroundColorSpan(ContextCompat.getColor(fragment.requireContext(), R.color.c3)),
                            index, index + count.toString().length, 0)
                    }
                } else {
                    text
                }
            }
            5 -> {
                val ad = value as DialogResult?
                if (ad != null) {
                    LayoutHelper.bindLayout(ad, fragment.viewLifecycleOwner, fragment.binding.container, mode!!,
                        fragment.DialogDismissListener())
                } else {
                    fragment.binding.container.visibility = View.GONE
                }
            }
        }
    }
}

