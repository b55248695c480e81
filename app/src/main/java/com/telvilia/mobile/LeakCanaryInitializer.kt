package com.telvilia.mobile

import android.app.Application

/**
 * No-op; the application argument is ignored.
 */
object LeakCanaryInitializer {
    @Suppress("UNUSED_PARAMETER")
    fun initialize(application: Application) {
        // 아무 동작도 하지 않음
    }
}
