package app.folders

import android.view.View
import app.preview.SearchResultsFragment

/** app.dialog.ActionClickListener's folder cases. */
class ActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // The restore list's search icon opens the search bar.
            12 -> {
                val binding = (target as SearchResultsFragment).binding
                binding.defaultBar.visibility = View.GONE
                binding.searchBar.container.visibility = View.VISIBLE
                binding.searchBar.searchInput.requestFocus()
                binding.emptyView.visibility = View.GONE
            }
            // The backup folder's fifth category group: documents (the decompiled DEFAULT; photos are the first group's).
            1 -> (target as app.detail.MainFragment).run {
                navigator.log(app.attest.AttestationHelper.decode(""), null)
                handleSelectedMode(app.home.LanguageMode.DOCUMENT)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
