/*
 * Provides shared preference storage backed by the instance from getInstance() rather than the
 * default one, and holds a Gson instance that is built only on first access of gsonLazy.
 */
package com.telvilia.mobile.commonui.sharedpreferences

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPreference
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.google.gson.Gson

object TimeDurationLoggingSharedPref : BaseSharedPreference {
    private val gsonLazy = lazy { createGson() }

    override fun getPref(): CoupangSharedPref {
        return CoupangSharedPref.getInstance()
    }

    private fun createGson(): Gson {
        return Gson()
    }
}
