/*
 * A startup step whose create calls initSharedPreferences.
 */
package com.telvilia.mobile.startup.initializer.independent

import android.content.Context
import androidx.annotation.MainThread
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.startup.initializer.IndependentInitializer

/**
 * 공유 프레퍼런스를 초기화한다.
 */
class SharedPreferenceInitializer : IndependentInitializer() {

    @MainThread
    fun initSharedPreferences(context: Context) {
        // The returned instance is discarded, so this line exists only for the side effects of
        // calling getInstance with this context.
        CoupangSharedPref.getInstance(context)
    }

    override fun create(context: Context) {
        initSharedPreferences(context)
    }
}
