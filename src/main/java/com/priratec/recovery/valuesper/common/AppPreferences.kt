package com.priratec.recovery.valuesper.common

import app.analytics.Preference
import app.prefs.StringPreference
import prefs.PrefAccessor
import kotlin.reflect.KProperty

/**
 * The app's own settings and counters, each kept in the app's SharedPreferences under its property
 * name. Kotlin reads them as properties of this object, Java through INSTANCE/instance and the
 * getters and setters; a few Java callers reach a property's delegate by its field and pass the
 * property from [propertyDelegates] (the delegated properties in declaration order) to it.
 */
object AppPreferences {

    @JvmField
    val instance: AppPreferences = this

    /** Delegates that Java callers reach directly (see the properties that use them). */
    @JvmField
    val flagThree = Preference("isRated", false)

    @JvmField
    val textPrefA = StringPreference("appLanguage", "")

    @JvmField
    val appLanguageDelegate = PrefAccessor("appLanguage", "")

    @JvmField
    val textPrefB = StringPreference("appLanguageRegion", "")

    @JvmField
    val appLanguageRegionDelegate = PrefAccessor("appLanguageRegion", "")

    @JvmField
    val intValueM = Preference("lastScanTime", 0L)

    private val adFree = Preference("adFree", false)

    private val manager = Preference("manager", false)

    var firstLaunchTime: Long by Preference("firstLaunchTime", 0L)
    var lastApplicationOpenTime: Long by Preference("lastApplicationOpenTime", 0L)
    var lastBackgroundTime: Long by Preference("lastBackgroundTime", 0L)
    var isFirstOpen: Boolean by Preference("isFirstOpen", true)
    var homeVisited: Boolean by Preference("homeVisited", false)
    var isRated: Boolean by flagThree
    var nextRatingTime: Long by Preference("nextRatingTime", 0L)
    // Whether home has been reached (the start, the language picker and its confirm ask it under
    // these names; home sets it): one stored flag with homeVisited.
    var isFlagNine: Boolean by Preference("homeVisited", false)
    var isLanguageSet: Boolean by Preference("homeVisited", false)
    var isGuideCompleted: Boolean by Preference("homeVisited", false)
    var flagFour: Boolean by Preference("flagFour", false)
    var flagFive: Boolean by Preference("flagFive", false)
    var isFlagTen: Boolean by Preference("isFlagTen", false)
    var filterActive: Boolean by Preference("filterActive", false)
    var notificationPermissionRequested: Boolean by Preference("notificationPermissionRequested", false)
    var notificationPromptActive: Boolean by Preference("notificationPromptActive", false)
    var nextNotificationPromptTime: Long by Preference("nextNotificationPromptTime", 0L)
    var trashFileCount: Int by Preference("trashFileCount", 0)
    var paymentAlertCount: Int by Preference("paymentAlertCount", 0)
    var duplicateScanCount: Int by Preference("duplicateScanCount", 0)
    var dateScanCount: Int by Preference("dateScanCount", 0)
    var installReminderDay: Long by Preference("installReminderDay", 0L)
    var installReminderCount: Int by Preference("installReminderCount", 0)
    var lastInstallReminderTime: Long by Preference("lastInstallReminderTime", 0L)
    var firstTriggerDay: Long by Preference("firstTriggerDay", 0L)
    var firstTriggerCount: Int by Preference("firstTriggerCount", 0)
    var firstTriggerValue: String by Preference("firstTriggerValue", "")
    var firstTriggerTime: Long by Preference("firstTriggerTime", 0L)
    var secondTriggerDay: Long by Preference("secondTriggerDay", 0L)
    var secondTriggerCount: Int by Preference("secondTriggerCount", 0)
    var secondTriggerValue: String by Preference("secondTriggerValue", "")
    var secondTriggerTime: Long by Preference("secondTriggerTime", 0L)
    var secondTriggerTitle: String by Preference("secondTriggerTitle", "")
    var appLanguage: String by textPrefA
    var appLanguageRegion: String by textPrefB
    var secondTriggerText: String by Preference("secondTriggerText", "")
    var lastDateWindowReminderTime: Long by Preference("lastDateWindowReminderTime", 0L)
    var lastReminderTime: Long by Preference("lastReminderTime", 0L)
    var reminderCount: Int by Preference("reminderCount", 0)
    var nextAllowedTime: Long by Preference("nextAllowedTime", 0L)
    var nextReminderTime: Long by ::nextAllowedTime
    var slotIndex: Int by Preference("slotIndex", 0)
    var slot0NextTime: Long by Preference("slot0NextTime", 0L)
    var slot1NextTime: Long by Preference("slot1NextTime", 0L)
    var intValueL: Long by Preference("intValueL", 0L)
    var slot2NextTime: Long by Preference("slot2NextTime", 0L)
    var lastScanTime: Long by intValueM
    var slot3NextTime: Long by Preference("slot3NextTime", 0L)
    var intValueJ: Long by Preference("intValueJ", 0L)
    var intValueK: Long by Preference("intValueK", 0L)
    var intValueP: Int by Preference("intValueP", 0)
    var intValueQ: Long by Preference("intValueQ", 0L)
    var listPrefD: Int by Preference("listPrefD", 0)
    var listPrefE: Int by Preference("listPrefE", 0)
    var listPrefF: Int by Preference("listPrefF", 0)
    var textPrefC: String by Preference("textPrefC", "")
    var textPrefD: String by Preference("textPrefD", "")
    var textPrefE: String by Preference("textPrefE", "")
    var textPrefF: String by Preference("textPrefF", "")

    /** The delegated properties above, in their order (index 5 is isRated, 33 and 34 the language). */
    @JvmField
    val propertyDelegates: Array<KProperty<Any?>> = arrayOf<KProperty<Any?>>(
        ::firstLaunchTime, ::lastApplicationOpenTime, ::lastBackgroundTime, ::isFirstOpen, ::homeVisited,
        ::isRated, ::nextRatingTime, ::isFlagNine, ::isLanguageSet, ::isGuideCompleted,
        ::flagFour, ::flagFive, ::isFlagTen, ::filterActive, ::notificationPermissionRequested,
        ::notificationPromptActive, ::nextNotificationPromptTime, ::trashFileCount, ::paymentAlertCount, ::duplicateScanCount,
        ::dateScanCount, ::installReminderDay, ::installReminderCount, ::lastInstallReminderTime, ::firstTriggerDay,
        ::firstTriggerCount, ::firstTriggerValue, ::firstTriggerTime, ::secondTriggerDay, ::secondTriggerCount,
        ::secondTriggerValue, ::secondTriggerTime, ::secondTriggerTitle, ::appLanguage, ::appLanguageRegion,
        ::secondTriggerText, ::lastDateWindowReminderTime, ::lastReminderTime, ::reminderCount, ::nextAllowedTime,
        ::nextReminderTime, ::slotIndex, ::slot0NextTime, ::slot1NextTime, ::intValueL,
        ::slot2NextTime, ::lastScanTime, ::slot3NextTime, ::intValueJ, ::intValueK,
        ::intValueP, ::intValueQ, ::listPrefD, ::listPrefE, ::listPrefF,
        ::textPrefC, ::textPrefD, ::textPrefE, ::textPrefF
    )

    /** [propertyDelegates] under the other name Java callers use. */
    @JvmField
    val delegatedProperties: Array<KProperty<Any?>> = propertyDelegates

    /** Kotlin callers ask this as a function. */
    @JvmName("flagNine")
    fun isFlagNine(): Boolean = isFlagNine

    /** Whether the user has paid to remove ads; only a purchase could store it, nothing here does. */
    fun isAdFree(): Boolean = adFree.get(false, adFree.key)

    fun setManager(value: Boolean) = manager.put(value, manager.key)

    fun markNotificationPrompt(active: Boolean) {
        notificationPromptActive = active
    }

    fun resetFlagTen() {
        isFlagTen = false
    }
}
