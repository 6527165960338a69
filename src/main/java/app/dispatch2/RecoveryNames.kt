package app.dispatch2

/** The recovery screens' view model (ResultFragment's and SwitchLambda's name for it). */
typealias ScanViewModelHolder = MediaScanViewModel
typealias RecoveryResultViewModel = MediaScanViewModel

/** The results screen's start-up ad load (ConsentFragment). */
typealias SwipeListenerJob = ShowDialogJob

/** Recovering the selected files (the results' action button). */
typealias ReloadTask = ReloadItemsBlock

/** The results screen's other start-up ad load (ConsentFragment). */
typealias ShareOptionsJob = ShowShareOptionsCoroutine
