package app.folders

import app.detail.ListViewModel
import text.StringDecoder

/** app.detail.DelegatingFunction0's folder case: the first screen's ad showed (kind 0), its event is tracked. */
class DelegatingFunction0(private val switchId: Int, private val firstCapture: Any, private val secondCapture: Any) : () -> Any? {
    override fun invoke(): Any? {
        @Suppress("UNCHECKED_CAST")
        (firstCapture as ListViewModel).settings.track(StringDecoder.decode(""), secondCapture as ArrayList<String>)
        return Unit
    }
}
