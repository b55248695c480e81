/*
 * A startup step that calls WebViewInitializer.initialize with the application; create just
 * forwards to initDebugSettings.
 */
package com.telvilia.mobile.startup.initializer.independent

import android.app.Application
import android.content.Context
import androidx.annotation.MainThread
import com.telvilia.mobile.business.ecommerce.WebViewInitializer
import com.telvilia.mobile.startup.initializer.IndependentInitializer

/**
 * 디버깅 설정 초기화를 초기화 한다.
 */
class DebugSettingInitializer: IndependentInitializer() {

    @MainThread
    fun initDebugSettings(context: Context) {
        // Requires context to be the Application instance, or the cast throws.
        WebViewInitializer.initialize(context as Application)
    }

    override fun create(context: Context) {
        initDebugSettings(context)
    }
}
