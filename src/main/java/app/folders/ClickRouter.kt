package app.folders

import android.view.View
import app.preview.SearchResultsFragment

/** app.click.ClickRouter's folder cases. */
class ClickRouter(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // The restore list's clear icon: a filled search is cleared, an empty one closes the bar.
            11 -> {
                val binding = (target as SearchResultsFragment).binding
                if (binding.searchBar.input.text.isNotEmpty()) {
                    binding.searchBar.input.setText("")
                } else {
                    binding.searchBar.container.visibility = View.GONE
                    binding.header.root.visibility = View.VISIBLE
                    binding.actions.visibility = View.VISIBLE
                }
            }
            // The backup folder's first category group: photos.
            1 -> (target as app.detail.MainFragment).run {
                navigator.logEvent(app.attest.AttestationHelper.decode(""), null)
                handleSelectedMode(app.home.LanguageMode.PHOTO)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
