/*
 * Filters host.items as the search text changes, sends the result to the adapter and the count,
 * and switches the clear icon between empty and non-empty text.
 */
package app.recovery.files

import android.text.Editable
import android.text.TextWatcher
import app.attest.AttestationHelper
import com.priratec.recovery.valuesper.R
import share.model.ShareContent

class SearchTextWatcher(val host: ResultsFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // hh for null or empty text, k3 otherwise.
        host.binding.searchBar.clearIcon.setImageResource(if (s == null || s.length == 0) R.drawable.hh else R.drawable.k3)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val query = s?.toString() ?: ""
        // An empty query passes host.items itself, unfiltered.
        val filtered: List<ShareContent> = if (query.length == 0) {
            host.items
        } else {
            val result = ArrayList<ShareContent>()
            for (element in host.items) {
                val item = element as ShareContent
                // Body matching ignores case; recipient address matching does not.
                val matchesBody = item.body.contains(query, ignoreCase = true)
                val matchesRecipient = item.recipients.any { r -> r.address.contains(query) }
                if (matchesBody || matchesRecipient) result.add(element)
            }
            result
        }
        val adapter = host.adapter
        // A null adapter throws before either the list or the count is updated.
        if (adapter == null) {
            val t = AttestationHelper.decode("")
            throw UninitializedPropertyAccessException(t)
        }
        adapter.Hi(filtered)
        host.updateCount(filtered.size)
    }
}
