/*
 * Keeps remote-config state in an AtomicReference, restores it from the store the first time it is
 * needed, and answers key lookups with remote values taking precedence over defaults. A fetch
 * first makes sure state is loaded, then checks connectivity, the minimum fetch interval and the
 * failure backoff before requesting the body on the IO dispatcher under a timeout and parsing it.
 * Success clears the failure counters and saves the new state before publishing it in memory; a
 * failure increments the counter, saves it and notifies the listener. setConfigSettings,
 * setDefaults and fetchConfig each hold fetchMutex around their state changes, and listener
 * callbacks run inside runCatching.
 */
package app.remoteconfig

import android.content.Context
import android.net.NetworkCapabilities
import app.remoteconfig2.AppContextHolder
import app.remoteconfig2.CmsRemoteConfig
import app.remoteconfig2.ConnectivityProvider
import app.remoteconfig2.ContextHolder
import app.remoteconfig2.NetworkState
import app.remoteconfig2.PreferencesStore
import app.remoteconfig2.RemoteConfigClient
import app.remoteconfig2.RemoteConfigComponent
import app.remoteconfig2.RemoteConfigParser
import app.remoteconfig2.RemoteConfigState
import app.remoteconfig2.RemoteConfigStore
import app.strings.StringDecoder
import com.priratec.recovery.valuesper.MainApplication
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/** Fetches remote config and applies it to the stored state. */
class ConfigFetcher internal constructor(
  private val fetchEngine: RemoteConfigStore,
  private val settings: RemoteConfigParser,
  component: RemoteConfigComponent,
  private val remoteSource: RemoteConfigClient,
  private val deviceInfo: ConnectivityProvider,
  private val logger: CmsRemoteConfig,
) {
  /**
   * Becomes true once state has been read from the store or written by updateState; after that,
   * the in-memory reference is used and the store is not read again.
   */
  private var loaded = false
  private val state = AtomicReference(RemoteConfigState())
  // Serializes loading, fetching and state updates.
  private val fetchMutex = Mutex()
  /**
   * Optional observer of fetch started, succeeded and failed events; anything it throws is
   * swallowed.
   */
  @JvmField val listener = AtomicReference<ConfigListener?>(null)

  /**
   * Reads one snapshot so both checks see the same state; a remote value beats a default, and an
   * unknown key falls back to a STATIC value.
   */
  fun getValue(key: String): String {
    val snapshot = state.get()
    val configValue = when {
      snapshot.remoteValues.containsKey(key) -> ConfigValue.create(
        snapshot.remoteValues.getValue(key),
        ValueSource.REMOTE,
      )
      snapshot.defaultValues.containsKey(key) -> ConfigValue.create(
        snapshot.defaultValues.getValue(key),
        ValueSource.DEFAULT,
      )
      else -> ConfigValue.create("", ValueSource.STATIC)
    }
    return configValue.value
  }

  /**
   * Error code, HTTP status and cause details are filled in only when the error is a
   * ConfigFetchException; for other errors they stay null. The failure time is taken when the
   * report is built.
   */
  fun reportFailure(attempt: FetchAttempt, current: RemoteConfigState, error: Throwable) {
    val fetchException = error as? ConfigFetchException
    val cause = fetchException?.cause

    val event = ConfigFetchFailedEvent(
      requestId = attempt.requestId,
      requestStartTimeMillis = attempt.requestStartTimeMillis,
      failureTimeMillis = System.currentTimeMillis(),
      firstInitializationTimeMillis = current.firstInitializationTimeMillis,
      isFirstFetchAttempt = attempt.isFirstFetchAttempt,
      errorCode = fetchException?.errorCode,
      message = error.message,
      httpStatusCode = fetchException?.httpStatusCode,
      causeClassName = cause?.javaClass?.name,
      causeMessage = cause?.message,
    )

    // A throwing listener must not replace the error the caller is about to rethrow.
    runCatching {
      listener.get()?.onFetchFailed(event)
    }
  }

  /**
   * After the first load this only snapshots memory; otherwise it restores from the store, writes
   * back only when loadState altered the record, and marks the state loaded.
   */
  suspend fun refreshState(): ConfigDefaults {
    if (loaded) {
      return toSnapshot(state.get())
    }
    val restored = loadState()
    if (restored.requiresPersistence) {
      fetchEngine.saveConfigState(restored.state)
    }
    state.set(restored.state)
    loaded = true
    return toSnapshot(restored.state)
  }

  suspend fun loadState(): RestoredState {
    // The store is read on its own dispatcher, not the caller's.
    val restored = withContext(fetchEngine.dispatcher) { fetchEngine.readState() }
    // -1 marks a record that was never initialized, so the first initialization time is stamped
    // now.
    var hydrated = if (restored.firstInitializationTimeMillis == -1L) {
      restored.copy(firstInitializationTimeMillis = System.currentTimeMillis())
    } else {
      restored
    }
    val failureCount = hydrated.consecutiveFetchFailureCount
    // A failure count without a failure time gets the longest backoff, starting now.
    if (failureCount > 0L && hydrated.lastFetchFailureTimeMillis < 0L) {
      // Example: a stored count of 2 with no failure time becomes count 5 timed now, so
      // backoffSecondsFor gives 1800 s; a count of 7 stays 7 and maps to 1800 s as well.
      hydrated = hydrated.copy(
        consecutiveFetchFailureCount = failureCount.coerceAtLeast(5),
        lastFetchFailureTimeMillis = System.currentTimeMillis(),
      )
    }
    // copy only runs when a fix was applied, so identity inequality means exactly that the record
    // changed and must be saved.
    return RestoredState(hydrated, hydrated !== restored)
  }

  suspend fun setConfigSettings(configSettings: ConfigSettings) {
    fetchMutex.withLock {
      updateState { current -> current.copy(settings = configSettings) }
    }
  }

  /**
   * Never returns. When persistFailure is set the failure is recorded first, and if saving that
   * record throws a ConfigFetchException, that exception replaces the original and is both
   * reported and thrown. Cancellation passes false so it does not count towards backoff.
   */
  suspend fun handleFetchFailure(
    current: RemoteConfigState,
    attempt: FetchAttempt,
    exception: Exception,
    persistFailure: Boolean,
  ): Nothing {
    var error: Throwable = exception
    if (persistFailure) {
      try {
        recordFailure(current)
      } catch (e: ConfigFetchException) {
        error = e
      }
    }
    reportAttempt(attempt, current, error)
    throw error
  }

  private fun reportAttempt(attempt: FetchAttempt, current: RemoteConfigState, error: Throwable) =
    reportFailure(attempt, current, error)

  /**
   * Two separate lock sections: the first ensures state is loaded, the second fetches only if it
   * is still loaded and otherwise loops. Returns whether remote values changed; skipped fetches
   * return false.
   */
  @Throws(ConfigFetchException::class)
  suspend fun fetchConfig(): Boolean {
    while (true) {
      fetchMutex.withLock { refreshState() }
      val result = fetchMutex.withLock {
        if (loaded) LockedFetchResult(performFetch()) else null
      }
      if (result != null) {
        return result.changed
      }
    }
  }

  /** Sets the fetch settings, then fetches (the start-up's call). */
  @Throws(ConfigFetchException::class)
  suspend fun fetchConfig(settings: ConfigSettings): Boolean {
    setConfigSettings(settings)
    return fetchConfig()
  }

  /** The fetch under the fetch lock (the ad config's update calls it so). */
  @Throws(ConfigFetchException::class)
  suspend fun fetchLocked(): Boolean = fetchConfig()

  /**
   * The timeout saturates through secondsToMillis; on expiry withTimeout throws
   * TimeoutCancellationException, which performFetch turns into a TIMEOUT error.
   */
  suspend fun fetchWithTimeout(serverRevision: Long, timeoutSeconds: Long): String =
    withTimeout(secondsToMillis(timeoutSeconds).milliseconds) {
      // The request runs on the IO threads (the start launches the fetch on the main thread).
      withContext(Dispatchers.IO) { remoteSource.fetch(serverRevision, timeoutSeconds) }
    }

  /**
   * Without a prior load, the base comes from loadState directly. The result is saved before it is
   * published, so a failing save leaves memory unchanged; the shown callers run this under
   * fetchMutex.
   */
  suspend fun updateState(transform: (RemoteConfigState) -> RemoteConfigState): ConfigDefaults {
    val current = if (loaded) state.get() else loadState().state
    val updated = transform(current)
    fetchEngine.saveConfigState(updated)
    state.set(updated)
    loaded = true
    return toSnapshot(updated)
  }

  suspend fun setDefaults(defaults: LinkedHashMap<String, String>) {
    // Blank keys are rejected with IllegalArgumentException before the lock is taken, so nothing
    // is stored; the map itself is stored as given.
    defaults.keys.forEach { require(!it.isBlank()) { StringDecoder.decode("") } }
    fetchMutex.withLock {
      updateState { current -> current.copy(defaultValues = defaults) }
    }
  }

  @Throws(ConfigFetchException::class)
  suspend fun performFetch(): Boolean {
    val manager = deviceInfo.connectivityManager
    // NONE covers a missing manager, no active network, no capabilities or no INTERNET capability;
    // INTERNET without VALIDATED is LIMITED. Only CONNECTED proceeds, and state is left untouched
    // otherwise.
    val networkState = if (manager != null) {
      val activeNetwork = manager.activeNetwork
      if (activeNetwork != null) {
        val capabilities = manager.getNetworkCapabilities(activeNetwork)
        when {
          capabilities == null -> NetworkState.NONE
          !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> NetworkState.NONE
          !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) -> NetworkState.LIMITED
          else -> NetworkState.CONNECTED
        }
      } else {
        NetworkState.NONE
      }
    } else {
      NetworkState.NONE
    }
    logger.log("network_state=$networkState")
    if (networkState != NetworkState.CONNECTED) {
      return false
    }

    var current = state.get()
    val now = System.currentTimeMillis()
    // A server-provided interval overrides the one in the settings.
    val minIntervalSeconds =
      current.serverMinimumFetchIntervalSeconds ?: current.settings.minimumFetchIntervalSeconds
    val lastFetchTimeMillis = current.lastFetchTimeMillis
    // A never-fetched record (-1) or an interval of 0 skips the check, and a clock earlier than
    // the last fetch counts as too soon. Example: an interval of 3600 s with the last fetch 600 s
    // ago gives 600000 < 3600000, so the fetch is skipped.
    if (lastFetchTimeMillis != -1L && minIntervalSeconds != 0L &&
      (now <= lastFetchTimeMillis || now - lastFetchTimeMillis < secondsToMillis(minIntervalSeconds))
    ) {
      logger.log(
        "fetch_skipped=minimum_interval interval_seconds=$minIntervalSeconds last_fetch_time_millis=$lastFetchTimeMillis",
      )
      return false
    }

    val failureCount = current.consecutiveFetchFailureCount
    if (failureCount != 0L) {
      val lastFailureTimeMillis = current.lastFetchFailureTimeMillis
      // A missing failure time or a clock earlier than the failure also keeps backoff active.
      // Example: 3 failures give 300 s; 100.5 s after the failure, (300000 - 100500 + 999) / 1000
      // = 200 remaining seconds, rounded up.
      if (lastFailureTimeMillis < 0L ||
        now <= lastFailureTimeMillis ||
        now - lastFailureTimeMillis < secondsToMillis(backoffSecondsFor(failureCount))
      ) {
        val backoffSeconds = backoffSecondsFor(failureCount)
        val elapsedMillis = (now - lastFailureTimeMillis).coerceAtLeast(0L)
        val remainingSeconds =
          ((secondsToMillis(backoffSeconds) - elapsedMillis).coerceAtLeast(0L) + 999L) / 1000L
        logger.log(
          "fetch_skipped=failure_backoff failure_count=$failureCount backoff_seconds=$backoffSeconds remaining_seconds=$remainingSeconds",
        )
        return false
      }
    }

    val isFirstFetchAttempt = !current.hasFetchAttempted
    // The attempted flag is saved before the request, so a later attempt is not reported as the
    // first even if this one never completes.
    if (isFirstFetchAttempt) {
      current = current.copy(hasFetchAttempted = true)
      fetchEngine.saveConfigState(current)
      state.set(current)
    }

    // The random request id ties together the started, succeeded and failed events of one request.
    val attempt = FetchAttempt(
      requestId = UUID.randomUUID().toString(),
      requestStartTimeMillis = now,
      isFirstFetchAttempt = isFirstFetchAttempt,
    )
    runCatching {
      listener.get()?.onFetchStarted(
        ConfigFetchStartedEvent(
          isFirstFetchAttempt = attempt.isFirstFetchAttempt,
          requestId = attempt.requestId,
          requestStartTimeMillis = attempt.requestStartTimeMillis,
          firstInitializationTimeMillis = current.firstInitializationTimeMillis,
        ),
      )
    }

    // TimeoutCancellationException is a CancellationException, so its catch must come first, or
    // timeouts would be rethrown without being counted as failures.
    val data = try {
      val body = fetchWithTimeout(current.serverRevision, current.settings.fetchTimeoutSeconds)
      settings.parse(body)
    } catch (e: TimeoutCancellationException) {
      handleFetchFailure(
        current,
        attempt,
        ConfigFetchException(FetchErrorCode.TIMEOUT, StringDecoder.decode(""), e),
        true,
      )
    } catch (e: CancellationException) {
      handleFetchFailure(current, attempt, e, false)
    } catch (e: ConfigFetchException) {
      handleFetchFailure(current, attempt, e, true)
    } catch (e: Exception) {
      handleFetchFailure(
        current,
        attempt,
        ConfigFetchException(FetchErrorCode.UNKNOWN, StringDecoder.decode(""), e),
        true,
      )
    }

    val fetchFinishTime = System.currentTimeMillis()
    val firstSuccessfulFetchTimeMillis = current.firstSuccessfulFetchTimeMillis
    val isFirstSuccessfulFetch = firstSuccessfulFetchTimeMillis == -1L
    val previousRemoteValues = current.remoteValues
    // Without changes, the remote values and the server interval are kept, but the revision,
    // template version, fetch time and status still advance; null metadata keeps the old metadata.
    val updated = current.copy(
      remoteValues = if (data.hasChanges) data.values else previousRemoteValues,
      serverMinimumFetchIntervalSeconds =
        if (data.hasChanges) data.minimumFetchIntervalSeconds else current.serverMinimumFetchIntervalSeconds,
      lastFetchTimeMillis = fetchFinishTime,
      lastFetchStatus = FetchStatus.SUCCESS,
      templateVersion = data.templateVersion,
      serverRevision = data.serverRevision,
      metadata = data.metadata ?: current.metadata,
      firstSuccessfulFetchTimeMillis =
        if (isFirstSuccessfulFetch) fetchFinishTime else firstSuccessfulFetchTimeMillis,
      consecutiveFetchFailureCount = 0L,
      lastFetchFailureTimeMillis = -1L,
    )
    // Maps are compared by content, so an identical new map counts as unchanged.
    val changed = previousRemoteValues != updated.remoteValues

    // If this save fails, the error is reported and rethrown while memory stays at the pre-fetch
    // state and the failure counter is not incremented.
    try {
      fetchEngine.saveConfigState(updated)
    } catch (e: ConfigFetchException) {
      reportAttempt(attempt, current, e)
      throw e
    }

    state.set(updated)
    logger.log(StringDecoder.decode(""))
    val event = ConfigFetchSucceededEvent(
      attempt.requestId,
      attempt.requestStartTimeMillis,
      fetchFinishTime,
      updated.firstInitializationTimeMillis,
      attempt.isFirstFetchAttempt,
      changed,
      updated.templateVersion,
      updated.serverRevision,
      isFirstSuccessfulFetch,
    )
    runCatching {
      listener.get()?.onFetchSucceeded(event)
    }
    return changed
  }

  suspend fun recordFailure(current: RemoteConfigState) {
    val previousCount = current.consecutiveFetchFailureCount
    // Saturates instead of overflowing; example: a count of 0 becomes 1, which backs off 60 s.
    val failureCount = if (previousCount == Long.MAX_VALUE) Long.MAX_VALUE else previousCount + 1L
    val updated = current.copy(
      lastFetchStatus = FetchStatus.FAILURE,
      consecutiveFetchFailureCount = failureCount,
      lastFetchFailureTimeMillis = System.currentTimeMillis(),
    )
    // Saved before it is published, matching updateState, so memory never runs ahead of the store.
    fetchEngine.saveConfigState(updated)
    state.set(updated)
    val backoffSeconds = backoffSecondsFor(failureCount)
    logger.log(
      "fetch_failed failure_count=$failureCount backoff_seconds=$backoffSeconds",
    )
  }

  /**
   * Identity and start time of one request, shared by its events.
   */
  data class FetchAttempt(
    val requestId: String,
    val requestStartTimeMillis: Long,
    val isFirstFetchAttempt: Boolean,
  )

  /**
   * Pairs the hydrated state with whether it differs from what the store returned.
   */
  data class RestoredState(
    val state: RemoteConfigState,
    val requiresPersistence: Boolean,
  )

  /**
   * Wraps the result so that null can mean the state was not loaded and the loop should retry.
   */
  data class LockedFetchResult(val changed: Boolean)

  companion object {
    /**
     * Indexed by failure count minus one and clamped to the last entry.
     */
    @JvmField
    val backoffSeconds = longArrayOf(60L, 180L, 300L, 600L, 1800L)

    /**
     * Double-checked with a volatile field; the first call's options win and later options are
     * ignored.
     */
    @Volatile private var instance: ConfigFetcher? = null

    /** [create] for Java callers (InitRemoteConfigTask). */
    @JvmField
    val factory: Companion = this

    /**
     * The same parser instance is given to both the store and the fetcher.
     */
    fun create(context: Context, options: RemoteConfigOptions): ConfigFetcher {
      val parser = RemoteConfigParser()
      val logger = CmsRemoteConfig(0)
      val preferences = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
      val preferencesStore = PreferencesStore(preferences)
      val fetchEngine = RemoteConfigStore(preferencesStore, parser)
      val component = RemoteConfigComponent()
      val appContextHolder = AppContextHolder(context)
      val contextHolder = ContextHolder(context)
      val remoteSource = RemoteConfigClient(options, contextHolder, appContextHolder, logger)
      val deviceInfo = ConnectivityProvider(context)
      ResourceReader(context.resources)
      return ConfigFetcher(fetchEngine, parser, component, remoteSource, deviceInfo, logger)
    }

    fun getInstance(application: MainApplication, options: RemoteConfigOptions): ConfigFetcher =
      instance ?: synchronized(this) {
        instance ?: create(application.applicationContext, options).also { instance = it }
      }

    /**
     * Copies the metadata into a fresh map wrapped as read-only, so later state changes do not
     * show through a returned snapshot.
     */
    @JvmStatic
    fun toSnapshot(state: RemoteConfigState): ConfigDefaults =
      ConfigDefaults(Collections.unmodifiableMap(LinkedHashMap(state.metadata)))

    @JvmStatic
    fun secondsToMillis(seconds: Long): Long = if (seconds > Long.MAX_VALUE / 1000L) {
      Long.MAX_VALUE
    } else {
      seconds * 1000L
    }

    /**
     * Examples: 1 gives 60, 2 gives 180, 5 or more gives 1800, and 0 or a negative count clamps to
     * 60.
     */
    @JvmStatic
    fun backoffSecondsFor(failureCount: Long): Long =
      backoffSeconds[(failureCount - 1L).coerceIn(0L, 4L).toInt()]
  }
}
