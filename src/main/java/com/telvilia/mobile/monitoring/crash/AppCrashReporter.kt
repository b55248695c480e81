/*
 * Sets up ACRA crash reporting for the application when constructed, and hands throwables passed
 * to handle on to ACRA's error reporter.
 */
package com.telvilia.mobile.monitoring.crash

import android.app.Application

import com.telvilia.mobile.monitoring.internal.CrashCollector

import org.acra.ACRA
import org.acra.collector.CustomDataCollector
import org.acra.collector.PackageManagerCollector
import org.acra.collector.SimpleValuesCollector
import org.acra.collector.StacktraceCollector
import org.acra.collector.TimeCollector
import org.acra.config.CoreConfiguration
import org.acra.config.CoreConfigurationBuilder
import org.acra.plugins.SimplePluginLoader

internal class AppCrashReporter(
    private val application: Application,
) : CrashCollector {

    /**
     * SimplePluginLoader limits ACRA to the listed sender factory, interceptors and collectors.
     * Reporting to the Android framework as well lets the default crash handling still run after
     * ACRA records the crash.
     */
    val configuration: CoreConfiguration by lazy {
        val pluginLoader = SimplePluginLoader(
            CrashReportSender.Factory::class.java,
            ReportInterceptor::class.java,
            ActivityInfoInterceptor::class.java,
            StacktraceCollector::class.java,
            CustomDataCollector::class.java,
            PackageManagerCollector::class.java,
            SimpleValuesCollector::class.java,
            TimeCollector::class.java
        )

        CoreConfigurationBuilder()
            .withPluginLoader(pluginLoader)
            .withAlsoReportToAndroidFramework(true)
            .build()
    }

    /**
     * Reading configuration here builds it lazily. An IllegalStateException from ACRA.init is
     * swallowed, so construction never fails on that.
     */
    init {
        try {
            ACRA.init(
                application,
                configuration
            )
        } catch (e: IllegalStateException) {
            // do nothing
        }
    }

    /**
     * Sends the throwable through ACRA's configured pipeline without rethrowing it.
     */
    override fun handle(throwable: Throwable) {
        ACRA.errorReporter.handleException(throwable)
    }
}
