package app.dispatch2

/*
 * Classes of the recovery screens under the other names their callers give them.
 */

/** The recovery screens' view model (ResultFragment's and SwitchLambda's name for it). */
typealias ScanViewModelHolder = MediaScanViewModel
typealias RecoveryResultViewModel = MediaScanViewModel

/** The results screen's start-up ad loads (ConsentFragment). */
typealias ShareOptionsJob = ShowShareOptionsCoroutine
typealias SwipeListenerJob = ShowDialogJob

/** Recovering the selected files (the results' action button). */
typealias ReloadTask = ReloadItemsBlock

/** A tapped file of the first and second tab opens its preview. */
typealias MediaItemClickHandler = AdPaidListener
typealias FileItemClickHandler = FileClickListener

/** The second tab's selection limit notice. */
typealias FileSelectionListener = CallbackAdapter

/** The tabs redraw their rows when the selection changes (kind 1). */
typealias IncludedHeaderBinding = UiActionHandler

/** The tab title's file count (kind 0) and the other one-argument callbacks of FileEmptyStateObserver. */
typealias UiActionCallback = FileEmptyStateObserver

/** The finished screen shows where and how many files the recovery moved (kind 1). */
typealias SplashEventLambda = SwitchLambda

/** The results' back button (kind 0). */
typealias ConsentClickListener = ActionClickListener
