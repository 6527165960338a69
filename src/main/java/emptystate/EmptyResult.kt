package emptystate

import android.view.ViewGroup
import layout.DialogMode
import sdk.config.DialogResult
import sdk.config.DismissCallback

/** The native-ad slot's state before an ad has loaded: there is nothing to bind. */
class EmptyResult : DialogResult {
    override fun bindAd(group: ViewGroup?, mode: DialogMode?, callback: DismissCallback<DialogResult>?) {
    }
}
