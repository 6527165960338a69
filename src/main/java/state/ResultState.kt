package state

/** A screen's native-ad state before its ad has loaded (states.IdleResult). */
typealias ResultState = states.IdleResult
