package app.preview

import sdk.config.DialogResult

/** What the backup list's result source holds: the placement's native ad, or none. */
typealias ScanResult = DialogResult?
