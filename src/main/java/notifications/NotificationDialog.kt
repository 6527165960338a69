package notifications

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.priratec.recovery.valuesper.R

/**
 * The prompt to allow notifications (Android 13 and later), shown by the home screen. "Allow"
 * hands over to the host activity's [Listener], which asks for the permission; "later" closes it.
 */
class NotificationDialog : DialogFragment(R.layout.notification_dialog) {

    fun interface Listener {
        fun onResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.h6)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.notification_allow)?.setOnClickListener {
            dismissAllowingStateLoss()
            (activity as? Listener)?.onResult()
        }
        view.findViewById<View>(R.id.notification_later)?.setOnClickListener { dismissAllowingStateLoss() }
    }
}
