/*
 * A startup step whose create calls initLogcat.
 */
package com.telvilia.mobile.startup.initializer.independent

import android.content.Context
import androidx.annotation.MainThread
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.startup.initializer.IndependentInitializer

/**
 * 로그캣 로깅을 위해 초기화를 담당한다.
 */
class LogcatInitializer : IndependentInitializer() {

    @MainThread
    fun initLogcat(context: Context) {
        // The context is unused; L.initialize gets a hard-coded false flag and a fixed tag string.
        L.initialize(false, "Coupang")
    }

    override fun create(context: Context) {
        initLogcat(context)
    }
}
