package com.priratec.recovery.valuesper

import sdk.config.AnalyticsTracker

// MainActivity's names for logging an event with its lines.

fun AnalyticsTracker.store(name: String, params: List<String>?) = logEvent(name, params)
