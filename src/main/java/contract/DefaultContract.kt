package contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.intent.IntentResult

/** Starts the given intent and hands back its result ([IntentResult]). */
class DefaultContract : ActivityResultContract<Intent, IntentResult>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): IntentResult = IntentResult(resultCode, intent)
}
