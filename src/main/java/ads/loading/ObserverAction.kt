package ads.loading

import androidx.lifecycle.lifecycleScope
import com.priratec.recovery.valuesper.R
import edgetoedge.registerListener
import state.AppStateHolder

// kind 0 handles a Boolean value, any other kind a list for the adapter
class ObserverAction(
    private val owner: JunkCleanFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                if (arg as Boolean) {
                    owner.viewModel.cleaning.set(false)
                    registerListener(
                        AppStateHolder.of(owner),
                        owner.lifecycleScope,
                        R.id.oj,
                    )
                }
            }
            else -> {
                owner.junkAdapter.Hi(arg as List<JunkEntry>)
            }
        }
    }
}
