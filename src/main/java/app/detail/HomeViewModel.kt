package app.detail

/**
 * The backup folder's view model as its screens ask for it (activityViewModel): the one the
 * activity holds, ListViewModel, so that the category, the loaded files and the chosen file are
 * shared along the folder's graph.
 */
typealias HomeViewModel = ListViewModel
