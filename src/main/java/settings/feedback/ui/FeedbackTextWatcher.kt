package settings.feedback.ui

import android.text.Editable
import android.text.TextWatcher
import com.priratec.recovery.valuesper.ui.settings.FeedbackActivity

/** The feedback screen's send button is on while the user's text is not blank. */
class FeedbackTextWatcher(val activity: FeedbackActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.binding.hint.isEnabled = !s.isNullOrBlank()
    }
}
