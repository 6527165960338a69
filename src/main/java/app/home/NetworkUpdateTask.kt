package app.home

import com.priratec.recovery.valuesper.ui.guide.GuideActivity

/** Small tasks and conditions; [kind] selects what is run or asked on [target]. */
class NetworkUpdateTask(val target: Any?, val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        // Whether the guide's ad step has finished (GuideFlowCoroutine waits for it).
        3 -> (target as GuideActivity).viewModel.pendingAction.success
        else -> throw IllegalArgumentException("NetworkUpdateTask kind $kind")
    }
}
