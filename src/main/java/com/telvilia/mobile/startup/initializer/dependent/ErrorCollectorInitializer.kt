/*
 * Sets up the crash collector only inside the AMP service process. initErrorCollector checks the
 * process and pulls the device user from Hilt. It then builds an ErrorCollector initializer with
 * debug off, a domain-name provider and a data provider. Crash reporting is enabled before the
 * initializer is initialized.
 */
package com.telvilia.mobile.startup.initializer.dependent

import android.app.Application
import android.content.Context
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.logger.CoupangDomainNameProvider
import com.telvilia.mobile.monitoring.AMP
import com.telvilia.mobile.monitoring.DataProvider
import com.telvilia.mobile.monitoring.ErrorCollector
import com.telvilia.mobile.startup.initializer.DependentInitializer
import com.telvilia.mobile.startup.initializer.independent.SharedPreferenceInitializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

class ErrorCollectorInitializer : DependentInitializer() {
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ErrorCollectorInitializerEntryPoint {
        val deviceUser: DeviceUser
    }

    /**
     * 크래시 수집 라이브러리
     */
    fun initErrorCollector(context: Context) {
        // In any process where isAmpServiceProcess is false, the method returns before touching
        // Hilt or ErrorCollector.
        val ampProcess = AMP.isAmpServiceProcess(context)
        if (!ampProcess) {
            return
        }
        val entryPoint = EntryPointAccessors.fromApplication(
            context,
            ErrorCollectorInitializerEntryPoint::class.java
        )
        val user = entryPoint.deviceUser
        // The context is cast to Application, so a different context type throws here.
        val initializer = ErrorCollector.createInitializer(context as Application)
            .withDebug(false)
            .withDomainNameProvider(CoupangDomainNameProvider())
            .withDataProvider(object : DataProvider {
                // userAgent and uuid are read from the user on every provide call rather than
                // cached.
                override fun provide(): Map<String, String?> {
                    val data: MutableMap<String, String?> = HashMap()
                    data["userAgent"] = user.userAgent
                    data["uuid"] = user.uuid
                    return data
                }
            })
        initializer.enableCrashReporter()
        initializer.initialize()
    }

    /**
     * The monitoring platform and Firebase initializers are listed as dependencies alongside
     * shared preferences.
     */
    override fun dependencies() = listOf(
        SharedPreferenceInitializer::class.java,
        AppMonitoringPlatformInitializer::class.java,
        FirebaseInitializer::class.java,
    )

    override fun create(context: Context) {
        initErrorCollector(context = context)
    }
}
