/*
 * Gives activities a shared base whose two constructors mirror AppCompatActivity's, with or
 * without a content layout id.
 */
package com.priratec.recovery.valuesper.ui.base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.priratec.recovery.valuesper.common.AppPreferences
import calsaRel.LocaleUtil

/**
 * Base cho mọi Activity: attach locale từ preference trước baseContext.
 */
abstract class BaseActivity : AppCompatActivity {
    constructor() : super()
    constructor(contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Final so no subclass can skip this step; the context returned by LocaleUtil, not newBase,
     * becomes the base.
     */
    final override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(LocaleUtil.applyLocale(newBase, AppPreferences.instance))
    }
}
