package app.tabs

import androidx.lifecycle.MutableLiveData
import app.filesharing.MediaGroup

/** A tab of the results: its title and the groups it lists (the tab shows their file count). */
class TabItem(@JvmField val label: String, @JvmField val liveData: MutableLiveData<List<MediaGroup>>)

typealias TabEntry = TabItem
