package app.braleria.ui

/** The shot screen's view model under the name its result and detail pages use. */
typealias ScanViewModel = FileScanViewModel
