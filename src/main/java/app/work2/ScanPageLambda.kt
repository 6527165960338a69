package app.work2

import app.attest.AttestationHelper
import model.ScanViewModel

/** Small actions run when a step completes; [kind] selects the action on [target]. */
class ScanPageLambda(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            5 -> (target as ScanViewModel).repository.logEvent(AttestationHelper.decode(""), null)
            else -> throw IllegalArgumentException("ScanPageLambda kind $kind")
        }
        return Unit
    }
}
