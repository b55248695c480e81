/*
 * Sets up ACRA crash reporting for the application and forwards thrown exceptions to it.
 * Constructing the class initializes ACRA with a configuration that is built lazily. That
 * configuration names the sender, administrator and collector plugins to use. After ACRA handles a
 * crash, the Android framework's own crash handling also runs. Calls to handle depend on that
 * initialization having already happened in init.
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
import org.acra.config.ACRAConfigurationException
import org.acra.config.CoreConfiguration
import org.acra.config.CoreConfigurationBuilder
import org.acra.plugins.SimplePluginLoader

internal class CrashReporter(private val application: Application) : CrashCollector {
    val configuration: CoreConfiguration by lazy {
        // SimplePluginLoader uses only the classes listed here, so any plugin not named in this
        // list is not used, even if it is on the classpath.
        val loader = SimplePluginLoader(
                ErrorReportSender.Factory::class.java,
                CrashReportSender.Factory::class.java,
                ActivityInfoInterceptor::class.java,
                ReportInterceptor::class.java,
                StacktraceCollector::class.java,
                CustomDataCollector::class.java,
                PackageManagerCollector::class.java,
                SimpleValuesCollector::class.java,
                TimeCollector::class.java)
        CoreConfigurationBuilder()
                .withPluginLoader(loader)
                .withAlsoReportToAndroidFramework(true)
                .build()
    }

    init {
        try {
            // Reading configuration here runs the lazy block during construction, so the
            // configuration exists before any report is made.
            ACRA.init(application, configuration)
        } catch (e: ACRAConfigurationException) {
        }
    }

    override fun handle(e: Throwable) {
        ACRA.errorReporter.handleException(e)
    }
}
