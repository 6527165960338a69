/*
 * Loads the persisted remote-config state from shared preferences into a RemoteConfigState. Each
 * value is read with a fallback, and any key whose stored value has the wrong type or invalid
 * content is added to removeKeys, either here or by the getter helpers. Those keys are deleted in
 * a single synchronous commit before the state is built, so later loads read them as absent. A
 * failed commit throws WRITE_FAILED, and negative intervals are rejected when the fetch intervals
 * are built.
 */
package app.remoteconfig2

import app.remoteconfig.ConfigErrorCode
import app.remoteconfig.ConfigFetchException
import app.remoteconfig.FetchIntervals
import app.remoteconfig.ValueSource

internal suspend fun RemoteConfigStore.loadState(): app.remoteconfig2.RemoteConfigState {
        // Keys whose stored values cannot be read are collected here and removed afterwards
        val removeKeys = LinkedHashSet<String>()
        val defaults = getMap(CN.Nns_2.Hi(""), removeKeys)
        val staged = getMap(CN.Nns_2.Hi(""), removeKeys)
        // The minimum and maximum fetch intervals are read with 60 and 3600 passed as their
        // fallback values.
        val minimumInterval =
            getLongOrRecord(CN.Nns_2.Hi(""), 60L, removeKeys)
        val maximumInterval =
            getLongOrRecord(CN.Nns_2.Hi(""), 3600L, removeKeys)
        val overrideTokenKey = CN.Nns_2.Hi("")
        // The token is read only when the key exists. A negative stored value is invalid, so its
        // key is queued for removal and the token is null; for example, a stored -5 loads as null.
        val overrideToken = if (sharedPrefs.preferences.contains(overrideTokenKey)) {
            getLong(overrideTokenKey, 0L, removeKeys).takeIf { it >= 0L }
                ?: run {
                    removeKeys.add(overrideTokenKey)
                    null
                }
        } else {
            null
        }
        val lastSuccess = getLong(CN.Nns_2.Hi(""), -1L, removeKeys)
        val lastFetchStatusKey = RemoteConfigStore.LAST_FETCH_STATUS_KEY
        // getString throws ClassCastException when the stored value is not a String; the key is
        // then queued and the status falls back to DEFAULT.
        val rawStatus = try {
            sharedPrefs.preferences.getString(lastFetchStatusKey, null)
        } catch (_: ClassCastException) {
            removeKeys.add(lastFetchStatusKey)
            null
        }
        // A string that names no ValueSource constant also becomes DEFAULT and is queued for
        // removal, while an absent key becomes DEFAULT without any removal.
        val lastStatus = rawStatus?.let { value ->
            runCatching { ValueSource.valueOf(value) }.getOrElse {
                removeKeys.add(lastFetchStatusKey)
                ValueSource.DEFAULT
            }
        } ?: ValueSource.DEFAULT
        val fallbackRemoveTime = getLongOrRecord(CN.Nns_2.Hi(""), 0L, removeKeys)
        val lastDeviceClock = getLongOrRecord(CN.Nns_2.Hi(""), 0L, removeKeys)
        val abtResponse = getMap(CN.Nns_2.Hi(""), removeKeys)
        val gatewayRequiredKey = CN.Nns_2.Hi("")
        // A non-boolean stored value is treated like the status above: its key is queued and false
        // is used.
        val gatewayRequiredForCurrent = try {
            sharedPrefs.preferences.getBoolean(gatewayRequiredKey, false)
        } catch (_: ClassCastException) {
            removeKeys.add(gatewayRequiredKey)
            false
        }
        val gatewayDelayInterval = getLong(CN.Nns_2.Hi(""), -1L, removeKeys)
        val firstOpenTime = getLong(CN.Nns_2.Hi(""), -1L, removeKeys)
        val gatewayTimeoutIntervalMs = getLongOrRecord(CN.Nns_2.Hi(""), 0L, removeKeys)
        val gatewayLockdownInterval = getLong(CN.Nns_2.Hi(""), -1L, removeKeys)
        val removeAllKeys = removeKeys.isNotEmpty()
        // The editor is opened only when something needs removing. commit writes synchronously and
        // returns false on failure, which turns into WRITE_FAILED instead of a silently stale
        // file.
        if (removeAllKeys) {
            val editor = sharedPrefs.preferences.edit()
            removeKeys.forEach { editor.remove(it) }
            val committed = editor.commit()
            if (!committed) {
                throw ConfigFetchException(ConfigErrorCode.WRITE_FAILED, CN.Nns_2.Hi(""), null)
            }
        }
        val intervals = FetchIntervals.Builder().apply {
            // A negative interval throws IllegalArgumentException here, after the cleanup commit
            // above has already run.
            require(minimumInterval >= 0L) { CN.Nns_2.Hi("") }
            minimumIntervalSeconds = minimumInterval
            require(maximumInterval >= 0L) { CN.Nns_2.Hi("") }
            maximumIntervalSeconds = maximumInterval
        }.build()
        val state = RemoteConfigState(
            defaultValues = defaults,
            stagedOverrides = staged,
            intervals = intervals,
            overrideToken = overrideToken,
            lastSuccessfulFetchTimeMs = lastSuccess,
            lastFetchStatus = lastStatus,
            gatewayDelayInterval = gatewayDelayInterval,
            firstOpenTime = firstOpenTime,
            fallbackRemoveTime = fallbackRemoveTime,
            lastDeviceClock = lastDeviceClock,
            abtExperiments = abtResponse,
            gatewayRequiredForCurrentVersion = gatewayRequiredForCurrent,
            gatewayTimeoutIntervalMs = gatewayTimeoutIntervalMs,
            gatewayLockdownInterval = gatewayLockdownInterval
        )
        // copy is shallow, so the returned state shares the same map instances as the one built
        // above.
        return state.copy()
    }
