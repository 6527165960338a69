package app.callbacks

/**
 * The view model the restored folder's options dialog reads its event lines from: the folder's
 * FilterViewModel (its `selection` is the folder's type, `loadState`).
 */
typealias OptionsViewModel = FilterViewModel
