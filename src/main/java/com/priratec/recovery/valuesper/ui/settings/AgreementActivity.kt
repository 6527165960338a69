package com.priratec.recovery.valuesper.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatTextView
import app.edgetoedge.applyInsetsPadding
import app.edgetoedge.enableEdgeToEdge
import com.priratec.recovery.valuesper.R
import com.priratec.recovery.valuesper.ui.base.BaseActivity

/**
 * One of the legal pages that the settings' preferences list opens, by its type: "usr" the user
 * agreement, "pry" the privacy policy, "bbr" the third agreement. Tapping the title closes it.
 */
class AgreementActivity : BaseActivity() {

    /** The page's text. */
    lateinit var body: AppCompatTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        val type = intent.getStringExtra(EXTRA_TYPE)
        val textRes = when (type) {
            "usr" -> R.string.agreement_usr
            "pry" -> R.string.agreement_pry
            else -> R.string.agreement_bbr
        }
        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        content.addView(AppCompatTextView(this).apply {
            setText(R.string.title_preferences)
            setOnClickListener { finish() }
        })
        body = AppCompatTextView(this).apply { setText(textRes) }
        content.addView(body)
        val scroll = ScrollView(this).apply { addView(content) }
        setContentView(scroll)
        scroll.applyInsetsPadding(this)
    }

    companion object {
        const val EXTRA_TYPE = "type"

        fun start(context: Context, type: String) {
            context.startActivity(Intent(context, AgreementActivity::class.java).putExtra(EXTRA_TYPE, type))
        }
    }
}
