package app.intent

import android.content.Intent

/** What a started activity handed back: its result code and data. */
data class IntentResult(@JvmField val resultCode: Int, @JvmField val data: Intent?)
