package states

import android.view.ViewGroup
import layout.DialogMode
import sdk.config.DialogResult
import sdk.config.DismissCallback

/** The native ad slot of a screen before its ad has loaded: there is nothing to bind. */
class IdleResult : DialogResult {
    override fun bindAd(group: ViewGroup?, mode: DialogMode?, callback: DismissCallback<DialogResult>?) {}
}
