package app.analytics

import android.content.Context
import android.content.SharedPreferences
import com.priratec.recovery.valuesper.helper.AppGlobals
import kotlin.reflect.KProperty

/**
 * One value kept in the app's SharedPreferences under [key], [defaultValue] while nothing is stored.
 * A property delegate (`by Preference(key, default)`), or read and written directly with get/put
 * (also named read/write, getValue/setValue and set by some callers). The type of the default
 * decides how the value is stored: String, Int, Long, Boolean, Float or a set of strings.
 */
open class Preference<T>(@JvmField val key: String, @JvmField val defaultValue: T) {

    /** The default under the name some callers read it by. */
    @JvmField
    val userDefaultValue: T = defaultValue

    /** The key under the name some callers pass it back by. */
    @JvmField
    val property: String = key

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = get(defaultValue, key)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = put(value, key)

    @Suppress("UNCHECKED_CAST")
    fun get(default: T, key: String): T {
        val prefs = sharedPreferences()
        return when (default) {
            is Int -> prefs.getInt(key, default)
            is Long -> prefs.getLong(key, default)
            is Boolean -> prefs.getBoolean(key, default)
            is Float -> prefs.getFloat(key, default)
            is Set<*> -> prefs.getStringSet(key, default as Set<String>)
            else -> prefs.getString(key, default as String?)
        } as T
    }

    @Suppress("UNCHECKED_CAST")
    fun put(value: T, key: String) {
        val editor = sharedPreferences().edit()
        when (value) {
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Set<*> -> editor.putStringSet(key, value as Set<String>)
            else -> editor.putString(key, value as String?)
        }
        editor.apply()
    }

    fun read(default: T, key: String): T = get(default, key)

    fun write(value: T, key: String) = put(value, key)

    fun getValue(default: T, key: String): T = get(default, key)

    fun setValue(value: T, key: String) = put(value, key)

    fun set(value: T, key: String) = put(value, key)

    companion object {
        /** The app's default SharedPreferences, of the application that AppGlobals holds. */
        @JvmStatic
        fun sharedPreferences(): SharedPreferences {
            val app = AppGlobals.getInstance().application
            return app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
        }
    }
}
