/*
 * Processes the install referrer at startup by building a handler with InstallReferrerFactory and
 * calling handleInstallReferr on it. Logcat and shared-preference setup are declared as
 * dependencies.
 */
package com.telvilia.mobile.startup.initializer.dependent

import android.app.Application
import android.content.Context
import com.telvilia.mobile.business.ecommerce.InstallReferrerFactory
import com.telvilia.mobile.startup.initializer.DependentInitializer
import com.telvilia.mobile.startup.initializer.independent.LogcatInitializer
import com.telvilia.mobile.startup.initializer.independent.SharedPreferenceInitializer

class InstallReferrerInitializer: DependentInitializer() {
    override fun create(context: Context) {
        // The context passed in must be the Application itself, and any other Context makes this
        // cast throw.
        val installReferrerFactory = InstallReferrerFactory.create(context as Application)
        installReferrerFactory.handleInstallReferr()
    }

    override fun dependencies(): List<Class<out SingletonInitializer>> {
        return listOf<Class<out SingletonInitializer>>(
            LogcatInitializer::class.java,
            SharedPreferenceInitializer::class.java,
        )
    }
}
