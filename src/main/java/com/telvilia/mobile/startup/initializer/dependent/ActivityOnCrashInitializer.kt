/*
 * Installs the crash-screen handler from ActivityOnCrash at startup, after the initializers named
 * in dependencies; create forwards the context to initActivityOnCrash.
 */
package com.telvilia.mobile.startup.initializer.dependent

import android.content.Context
import com.telvilia.mobile.domain.intro.crash.ActivityOnCrash
import com.telvilia.mobile.startup.initializer.DependentInitializer
import com.telvilia.mobile.startup.initializer.independent.LogcatInitializer
import com.telvilia.mobile.startup.initializer.independent.SharedPreferenceInitializer

class ActivityOnCrashInitializer : DependentInitializer() {
    fun initActivityOnCrash(context: Context) {
        // Both operands are fixed strings, so this always evaluates to false and install is told
        // not to show error details.
        val showErrorDetails = "qa".equals("release", ignoreCase = true)
        ActivityOnCrash.install(context, showErrorDetails)
    }

    override fun dependencies() = listOf(
        LogcatInitializer::class.java,
        SharedPreferenceInitializer::class.java,
    )

    override fun create(context: Context) {
        initActivityOnCrash(context = context)
    }
}
