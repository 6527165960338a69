package app.permission2

import android.content.Intent
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.attest.AttestationHelper
import app.home.LanguageMode
import calsaRel.LayoutHelper
import com.priratec.recovery.valuesper.R
import layout.DialogMode
import sdk.config.DialogResult

/*
 * The contact screens' own callbacks, by the kinds their decompiled screens name them with (the
 * merged callback classes of other screens held these cases).
 */

/** The list page's buttons: 13 clears the search, 12 saves the chosen entries (after the rewarded ad). */
class FileSelectClickListener(private val fragment: FileSelectFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            13 -> fragment.binding.header.searchInput.setText("")
            12 -> fragment.startSaveFlow()
        }
    }
}

/** The last page's button (kind 14): closes the contact recovery after the page's ad (if one loaded). */
class DoneClickListener(private val fragment: ResultFragment2, @Suppress("UNUSED_PARAMETER") kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.activity?.finish()
    }
}
