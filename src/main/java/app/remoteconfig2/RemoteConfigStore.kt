package app.remoteconfig2

import app.remoteconfig.ConfigFetchException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * Класс хранилища для RemoteConfig. Использует PreferencesStore для хранения.
 * @param sharedPrefs Обертка над SharedPreferences для персистентного хранения.
 * @param mapParser Парсер для конфигурационных данных.
 */
class RemoteConfigStore internal constructor(
    val sharedPrefs: PreferencesStore,
    internal val mapParser: RemoteConfigParser
) {
    // Диспетчер для операций с хранилищем
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Сохраняет текущее состояние конфигурации в персистентное хранилище.
     * @param state Текущее состояние RemoteConfig.
     */
    suspend fun saveConfigState(state: RemoteConfigState) {
        withContext(dispatcher) {
            val editor = sharedPrefs.preferences.edit()
            editor.putString(REMOTE_VALUES_KEY, JSONObject(state.remoteValues).toString())
            editor.putString(DEFAULT_VALUES_KEY, JSONObject(state.defaultValues).toString())
            editor.putLong(MINIMUM_INTERVAL_KEY, state.fetchSettings.minimumIntervalSeconds)
            editor.putLong(MAXIMUM_INTERVAL_KEY, state.fetchSettings.maximumIntervalSeconds)
            val requestInterval = state.requestIntervalSeconds
            if (requestInterval != null) {
                editor.putLong(REQUEST_INTERVAL_KEY, requestInterval)
            } else {
                editor.remove(REQUEST_INTERVAL_KEY)
            }
            editor.putLong(LAST_FETCH_TIME_KEY, state.lastFetchTimeMillis)
            editor.putString(LAST_FETCH_STATUS_KEY, state.lastFetchStatus.name)
            editor.putLong(UPDATE_TIME_KEY, state.updateTime)
            editor.putLong(PUBLISHED_VERSION_KEY, state.publishedVersion)
            editor.putString(ASSIGNMENTS_KEY, JSONObject(state.assignments).toString())
            editor.putBoolean(HAS_FETCH_ATTEMPTED_KEY, state.hasFetchAttempted)
            editor.putLong(FIRST_SUCCESSFUL_FETCH_KEY, state.firstSuccessfulFetchTimeMillis)
            editor.putLong(FIRST_INITIALIZATION_TIME_KEY, state.firstInitializationTimeMillis)
            editor.putLong(CONSECUTIVE_FAILURE_COUNT_KEY, state.consecutiveFetchFailureCount)
            editor.putLong(LAST_FAILURE_TIME_KEY, state.lastFetchFailureTimeMillis)
            editor.apply()
        }
    }

    /**
     * Вспомогательная функция для чтения карты из хранилища и записи ключа в набор при ошибке парсинга/приведения.
     * @param key Ключ хранилища.
     * @param errorTracker Набор ключей, для которых произошла ошибка.
     * @return Прочитанная карта или пустая карта, если значение не найдено или произошла ошибка.
     */
    @Throws(JSONException::class)
    fun getMap(key: String, errorTracker: LinkedHashSet<String>): Map<String, String> {
        val rawValue = try {
            sharedPrefs.preferences.getString(key, null)
        } catch (e: ClassCastException) {
            errorTracker.add(key)
            null
        } ?: return emptyMap() // Отсутствующее значение обрабатывается как пустая карта

        return try {
            mapParser.parseDefaults(rawValue)
        } catch (e: ConfigFetchException) {
            errorTracker.add(key)
            emptyMap()
        }
    }

    /**
     * Читает Long через getLongOrRecord; отрицательное значение считается ошибкой.
     * @param key Ключ хранилища.
     * @param defaultValue Значение по умолчанию.
     * @param errorTracker Набор ключей, для которых произошла ошибка.
     * @return Прочитанное неотрицательное значение или defaultValue.
     */
    fun getNonNegativeLongOrRecord(key: String, defaultValue: Long, errorTracker: LinkedHashSet<String>): Long {
        val value = getLongOrRecord(key, defaultValue, errorTracker)
        if (value >= 0L) {
            return value
        }
        errorTracker.add(key)
        return defaultValue
    }

    /**
     * Вспомогательная функция для чтения Long из хранилища и записи ключа в набор при ошибке приведения.
     * @param key Ключ хранилища.
     * @param errorTracker Набор ключей, для которых произошла ошибка.
     * @param defaultValue Значение по умолчанию.
     * @return Прочитанное значение или defaultValue.
     */
    fun getLongOrRecord(key: String, defaultValue: Long, errorTracker: LinkedHashSet<String>): Long {
        return try {
            sharedPrefs.preferences.getLong(key, defaultValue)
        } catch (e: ClassCastException) {
            errorTracker.add(key)
            defaultValue
        }
    }

    /** The stored state (StorageLoadCoroutine's loadState). */
    suspend fun readState(): RemoteConfigState = loadState()

    /** A Long read as getLongOrRecord does (the loader's name). */
    fun getLong(key: String, defaultValue: Long, errorTracker: LinkedHashSet<String>): Long =
        getLongOrRecord(key, defaultValue, errorTracker)

    companion object {
        // Ключи для сохранения
        const val REMOTE_VALUES_KEY: String = ""
        const val DEFAULT_VALUES_KEY: String = ""
        const val MINIMUM_INTERVAL_KEY = ""
        const val MAXIMUM_INTERVAL_KEY = ""
        const val REQUEST_INTERVAL_KEY = ""
        const val LAST_FETCH_TIME_KEY = ""
        @JvmField
        val LAST_FETCH_STATUS_KEY = ""
        const val UPDATE_TIME_KEY = ""
        const val PUBLISHED_VERSION_KEY = ""
        const val ASSIGNMENTS_KEY = ""
        const val HAS_FETCH_ATTEMPTED_KEY = ""
        const val FIRST_SUCCESSFUL_FETCH_KEY = ""
        const val FIRST_INITIALIZATION_TIME_KEY = ""
        const val CONSECUTIVE_FAILURE_COUNT_KEY = ""
        const val LAST_FAILURE_TIME_KEY = ""
    }
}
