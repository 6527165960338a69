package com.priratec.recovery.valuesper.helper;

/** Another name of the app singleton AppGlobals. */
public class AttributionPrefs extends AppGlobals {}
