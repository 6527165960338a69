package com.priratec.recovery.valuesper.ui.settings

/**
 * One row of a settings list page ([BaseActionActivity]): its [id] tells the page's click what to
 * open, [title] is its text, and [packageName] names the app that an "other apps" row opens.
 */
data class ActionItem(val id: Long, val title: String, val packageName: String = "")
