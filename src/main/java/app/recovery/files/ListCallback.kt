/*
 * Routes a callback value by kind: a nonzero kind forwards one ShareContent to onShareSelected,
 * and zero shows a list.
 */
package app.recovery.files

import share.model.ShareContent

class ListCallback(val owner: ResultsFragment, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        if (kind != 0) {
            owner.viewModel.onShareSelected(value as ShareContent)
        } else {
            val items = value as List<ShareContent>
            // Lists that arrive while isLoading is true or an error is pending are dropped.
            if (owner.viewModel.isLoading.getValue() != true && owner.viewModel.pendingError.getValue() == null) {
                owner.showItems(items)
            }
        }
    }
}
