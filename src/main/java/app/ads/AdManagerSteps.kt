package app.ads

import app.core2.FontCacheKey
import app.core2.ToggleState
import app.events.ActionDispatcher
import app.events.BannerListener
import app.events.SecondaryListener

// The ad manager's per-unit load steps as suspend functions, for the Kotlin callers (the
// custom bidding's backup and preload): each makes the unit's session at its network and loads it.

suspend fun StorageAccessFlow.resolveHandlerResult(source: FontCacheKey, loader: ActionDispatcher?): ToggleState? =
    resolveHandlerStep(source, loader) as ToggleState?

suspend fun StorageAccessFlow.resolvePickerResult(source: FontCacheKey, listener: SecondaryListener?): ToggleState? =
    resolvePickerStep(source, listener) as ToggleState?

suspend fun StorageAccessFlow.resolveDialogResult(source: FontCacheKey, listener: BannerListener?): ToggleState? =
    resolveDialogStep(source, listener) as ToggleState?
