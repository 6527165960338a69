package com.priratec.recovery.valuesper.ui.settings

import analytics.EventParams
import app.di.get
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.SearchBarBinding
import app.edgetoedge.applyInsetsPadding
import app.edgetoedge.enableEdgeToEdge
import app.scope.FragmentScopeProvider
import app.viewbinding.ViewBindingDelegates
import app.viewbinding.BindingCallbacks as ViewBindingUtils
import cipher.StringCipher
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.ui.settings.FeedbackActivity as AppFeedBackEntry
import sdk.config.AnalyticsTracker
import settings.feedback.ui.FeedbackTextWatcher
import settings.feedback.ui.HintToggleListener
import app.views.ViewFinder

class FeedbackActivity : AppCompatActivity(R.layout.a4) {

    // Looks up each view of the layout; a missing one fails with its resource name.
    private val binding by ViewBindingDelegates.activityBinding(this, ViewBindingUtils.EMPTY_CALLBACK, bind@{ activity: ComponentActivity ->
        val view = ViewBindingUtils.findRootView(activity)
        var id = R.id.gu
        val icon = ViewFinder.findChildView(R.id.gu, view) as ImageView?
        if (icon != null) {
            id = R.id.gv
            val input = ViewFinder.findChildView(R.id.gv, view) as EditText?
            if (input != null) {
                id = R.id.gw
                if (ViewFinder.findChildView(R.id.gw, view) as LinearLayout? != null) {
                    id = R.id.kw
                    val rootLayout = ViewFinder.findChildView(R.id.kw, view) as ConstraintLayout?
                    if (rootLayout != null) {
                        id = R.id.kx
                        if (ViewFinder.findChildView(R.id.kx, view) as LinearLayout? != null) {
                            id = R.id.ve
                            val hint = ViewFinder.findChildView(R.id.ve, view) as AppCompatTextView?
                            if (hint != null) {
                                // the root view must be a ConstraintLayout
                                view as ConstraintLayout
                                return@bind SearchBarBinding(icon, input, rootLayout, hint)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(StringCipher.decode("") + resourceName)
    })
    private val viewModel: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        FragmentScopeProvider.scopeOf(this).get(null, null, AnalyticsTracker::class) as AnalyticsTracker
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        binding.input.onFocusChangeListener = HintToggleListener()
        binding.input.addTextChangedListener(FeedbackTextWatcher(this))

        val type = intent.getStringExtra(StringCipher.decode(""))
        val params = EventParams()
        params.put(type)
        viewModel.logEvent(StringCipher.decode(""), params.values)

        binding.hint.isEnabled = false
        binding.icon.setOnClickListener { finish() }
        binding.rootLayout.applyInsetsPadding(this)
        binding.hint.setOnClickListener {
            val text = binding.input.text.toString().trim()
            if (text.isEmpty()) {
                Toast.makeText(this, "Please describe the problem.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            Toast.makeText(this, "Successful", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    companion object {
        fun start(context: Context, type: String) {
            val intent = Intent(context, AppFeedBackEntry::class.java)
            intent.putExtra(StringCipher.decode(""), type)
            context.startActivity(intent)
        }
    }
}
