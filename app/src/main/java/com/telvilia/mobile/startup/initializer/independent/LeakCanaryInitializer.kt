/*
 * A startup step that forwards the context to the same-named LeakCanaryInitializer in the base
 * package, but only when that context is an Application.
 */
package com.telvilia.mobile.startup.initializer.independent

import android.app.Application
import android.content.Context
import androidx.annotation.MainThread
import com.telvilia.mobile.startup.initializer.IndependentInitializer

/**
 * LeakCanary를 위한 초기화를 담당한다.
 */
class LeakCanaryInitializer : IndependentInitializer() {

    @MainThread
    fun initLeakCanary(context: Context) {
        // Any other context type is skipped without error, so no cast can fail here.
        if (context is Application) {
            com.telvilia.mobile.LeakCanaryInitializer.initialize(context)
        }
    }

    override fun create(context: Context) {
        initLeakCanary(context)
    }
}
