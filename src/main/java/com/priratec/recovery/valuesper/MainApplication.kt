package com.priratec.recovery.valuesper

import android.app.Application

class MainApplication : Application()
