/*
 * Hooks screen-lifecycle listeners into the application: create calls initAppLifecycle, which
 * registers one ActivityLifecycleAdapterImpl wrapping the listener set.
 */
package com.telvilia.mobile.startup.initializer.dependent

import android.app.Application
import android.content.Context
import com.telvilia.mobile.common.platform.ActivityLifecycleAdapterImpl
import com.telvilia.mobile.common.platform.AppBackgroundLogging
import com.telvilia.mobile.startup.initializer.DependentInitializer

class AppLifecycleInitializer : DependentInitializer() {
    /**
     * AppBackgroundLogging 같은 화면 생명주기에 따라 동작하는 내용들을 초기화
     */
    fun initAppLifecycle(context: Context) {
        registerActivityCallbacks(context = context)
    }

    /**
     * runCatching turns a failed cast or registration into a failure Result instead of a thrown
     * exception, and initAppLifecycle ignores that Result, so a failure here goes unreported.
     */
    fun registerActivityCallbacks(context: Context) = runCatching {
        val application = context.applicationContext as Application
        // Holds one listener, AppBackgroundLogging, which the adapter receives together with the
        // application.
        val activityLifecycleCallbackSet = setOf(
            AppBackgroundLogging()
        )
        application.registerActivityLifecycleCallbacks(
            ActivityLifecycleAdapterImpl(
                application,
                activityLifecycleCallbackSet
            )
        )
    }

    override fun dependencies() = listOf(
        LoggingInitializer::class.java,
    )

    override fun create(context: Context) {
        initAppLifecycle(context = context)
    }
}
