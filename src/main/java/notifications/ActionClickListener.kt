package notifications

import android.view.View
import com.priratec.recovery.valuesper.ui.notifyPerm.NotifyPermGuide

/**
 * The notification guide's clicks of the decompiled app.dialog.ActionClickListener, chosen by
 * [kind]: 0, a tap on the guide, closes it.
 */
class ActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as NotifyPermGuide).finish()
        }
    }
}
