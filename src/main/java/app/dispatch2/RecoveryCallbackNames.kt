package app.dispatch2

/*
 * Callbacks of the recovery screens under the other names their callers give them.
 */

/*
 * Classes of the recovery screens under the other names their callers give them.
 */

/** The tab title's file count (kind 0) and the other one-argument callbacks of FileEmptyStateObserver. */
typealias UiActionCallback = FileEmptyStateObserver

