package app.dispatch2

/*
 * Callbacks of the recovery screens under the other names their callers give them.
 */

/*
 * Classes of the recovery screens under the other names their callers give them.
 */

/** The results screen's other start-up ad load (ConsentFragment). */
typealias ShareOptionsJob = ShowShareOptionsCoroutine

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
