package app.permission2

import app.permission.ItemSelectionAdapter
import share.model.ShareContent

/** Marks [chosen] as chosen in the list (the adapter keeps them by id). */
fun ItemSelectionAdapter.setSelectedIds(chosen: Set<ShareContent>) = setSelectedIds(chosen.mapTo(LinkedHashSet()) { it.subject })
