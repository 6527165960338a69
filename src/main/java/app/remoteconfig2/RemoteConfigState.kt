package app.remoteconfig2

import app.remoteconfig2.MapCopies as RangeUtils
import app.remoteconfig.ConfigSettings
import app.remoteconfig.FetchIntervals
import app.remoteconfig.ValueSource

/**
 * Неизменяемый класс данных, представляющий текущее состояние конфигурации RemoteConfig.
 * Объединяет значения, метаданные получения, назначения и состояние.
 */
data class RemoteConfigState(
    // Значения параметров, полученные с сервера
    val remoteValues: Map<String, String> = emptyMap(),
    // Значения параметров по умолчанию, установленные локально
    val defaultValues: Map<String, String> = emptyMap(),
    // Настройки интервалов для запросов на получение конфигурации
    val fetchSettings: FetchIntervals = FetchIntervals.Builder().let {
        FetchIntervals(it.minimumIntervalSeconds, it.maximumIntervalSeconds)
    },
    // Интервал запроса для следующей попытки
    val requestIntervalSeconds: Long? = null,
    // Временная метка последней попытки получения
    val lastFetchTimeMillis: Long = -1L, // -1L означает никогда
    // Статус последней попытки получения
    val lastFetchStatus: ValueSource = ValueSource.DEFAULT,
    // Время последнего обновления конфигурации
    val updateTime: Long = 0L,
    // Версия конфигурации
    val publishedVersion: Long = 0L,
    // Назначения для пользователя
    val assignments: Map<String, String> = emptyMap(),
    // Была ли хотя бы одна попытка получения
    val hasFetchAttempted: Boolean = false,
    // Время первой успешной попытки получения
    val firstSuccessfulFetchTimeMillis: Long = -1L,
    // Время первой инициализации
    val firstInitializationTimeMillis: Long = -1L,
    // Счетчик последовательных неудачных попыток получения
    val consecutiveFetchFailureCount: Long = 0L,
    // Время последней неудачной попытки получения
    val lastFetchFailureTimeMillis: Long = -1L,
    // The fetch settings as ConfigFetcher reads and sets them (the fetch timeout and the minimum
    // interval between fetches), the server's minimum interval, and the config's revision (its
    // update time), version and assignments as the last successful fetch brought them.
    val settings: ConfigSettings = fetchSettings,
    val serverMinimumFetchIntervalSeconds: Long? = requestIntervalSeconds,
    val serverRevision: Long = updateTime,
    val templateVersion: Long = publishedVersion,
    val metadata: Map<String, String> = assignments,
    // The stored state as the storage's loader reads it back.
    val stagedOverrides: Map<String, String> = emptyMap(),
    val intervals: FetchIntervals = fetchSettings,
    val overrideToken: Long? = null,
    val lastSuccessfulFetchTimeMs: Long = -1L,
    val gatewayDelayInterval: Long = -1L,
    val firstOpenTime: Long = -1L,
    val fallbackRemoveTime: Long = 0L,
    val lastDeviceClock: Long = 0L,
    val abtExperiments: Map<String, String> = emptyMap(),
    val gatewayRequiredForCurrentVersion: Boolean = false,
    val gatewayTimeoutIntervalMs: Long = 0L,
    val gatewayLockdownInterval: Long = -1L,
) {
    /**
     * Создает копию состояния с заменой указанных полей; карты при этом копируются.
     * The fields after the first fourteen are kept as they are.
     */
    fun copyWith(
        remoteValues: Map<String, String> = this.remoteValues,
        defaultValues: Map<String, String> = this.defaultValues,
        fetchSettings: FetchIntervals = this.fetchSettings,
        requestIntervalSeconds: Long? = this.requestIntervalSeconds,
        lastFetchTimeMillis: Long = this.lastFetchTimeMillis,
        lastFetchStatus: ValueSource = this.lastFetchStatus,
        updateTime: Long = this.updateTime,
        publishedVersion: Long = this.publishedVersion,
        assignments: Map<String, String> = this.assignments,
        hasFetchAttempted: Boolean = this.hasFetchAttempted,
        firstSuccessfulFetchTimeMillis: Long = this.firstSuccessfulFetchTimeMillis,
        firstInitializationTimeMillis: Long = this.firstInitializationTimeMillis,
        consecutiveFetchFailureCount: Long = this.consecutiveFetchFailureCount,
        lastFetchFailureTimeMillis: Long = this.lastFetchFailureTimeMillis
    ): RemoteConfigState = RemoteConfigState(
        RangeUtils.copyOf(remoteValues),
        RangeUtils.copyOf(defaultValues),
        fetchSettings,
        requestIntervalSeconds,
        lastFetchTimeMillis,
        lastFetchStatus,
        updateTime,
        publishedVersion,
        RangeUtils.copyOf(assignments),
        hasFetchAttempted,
        firstSuccessfulFetchTimeMillis,
        firstInitializationTimeMillis,
        consecutiveFetchFailureCount,
        lastFetchFailureTimeMillis,
        settings, serverMinimumFetchIntervalSeconds, serverRevision, templateVersion, metadata,
        stagedOverrides, intervals, overrideToken, lastSuccessfulFetchTimeMs, gatewayDelayInterval,
        firstOpenTime, fallbackRemoveTime, lastDeviceClock, abtExperiments,
        gatewayRequiredForCurrentVersion, gatewayTimeoutIntervalMs, gatewayLockdownInterval
    )
}
