/*
 * Sets up the monitoring platform at startup and then starts the startup trace. initMonitoring
 * gets user, A/B test, shared-preference and trace objects through a Hilt entry point. It builds a
 * Configuration from fixed flag lambdas, a package-to-domain resolver and a DataProvider of user
 * and A/B data, then adds builder settings and initializes the platform. Errors collected by
 * EncryptedSharedPrefHelper are reported only after initialize, and the trace is started last.
 */
package com.telvilia.mobile.startup.initializer.dependent

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.telvilia.mobile.common.abtest.data.internal.sharedpref.ABTestSharedPref
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.logger.CoupangDomain
import com.telvilia.mobile.common.logger.FrameMetricScreenTypeProvider
import com.telvilia.mobile.common.logger.StartupTrace
import com.telvilia.mobile.common.module.AppMonitoringCacheSharedPref
import com.telvilia.mobile.common.module.CachedABTestSharedPref
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap
import com.telvilia.mobile.foundation.util.EncryptedSharedPrefHelper
import com.telvilia.mobile.monitoring.AmpReporter
import com.telvilia.mobile.monitoring.DataProvider
import com.telvilia.mobile.monitoring.Initializer
import com.telvilia.mobile.monitoring.crash.BuildType
import com.telvilia.mobile.startup.initializer.DependentInitializer
import com.telvilia.mobile.startup.initializer.independent.SharedPreferenceInitializer
import com.telvilia.mobile.startup.initializer.independent.UnifiedMemberSdkInitializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

class AppMonitoringPlatformInitializer : DependentInitializer() {
    /**
     * Hilt entry point that lets this initializer read singleton-scoped objects it cannot have
     * injected.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AppMonitoringPlatformInitializerEntryPoint {
        val abTestSharedPref: ABTestSharedPref
        val abTestMap: ABTestMap
        val appMonitoringCacheSharedPref: AppMonitoringCacheSharedPref
        val deviceUser: DeviceUser
        val cachedABTestSharedPref: CachedABTestSharedPref
        val startupTrace: StartupTrace
    }

    fun initMonitoring(context: Context) {
        val entryPoint = EntryPointAccessors.fromApplication(
            context,
            AppMonitoringPlatformInitializerEntryPoint::class.java
        )
        val user = entryPoint.deviceUser
        val abTestMap = entryPoint.abTestMap
        val abTestSharedPref = entryPoint.abTestSharedPref
        val startupTrace = entryPoint.startupTrace
        // The build type is always PROD, whatever build is actually running.
        val buildType = BuildType.PROD
        // The flag lambdas call constant helpers, so ANR and native crash reporting are on and
        // Java crash reporting is off.
        val configuration = Initializer.Configuration(
            buildType = buildType,
            enabledAnr = { isSamplingEnabled() },
            enabledJavaCrash = { isDebugMode() },
            enabledNativeCrash = { isReportingEnabled() },
            domain = { packageName -> resolveDomain(packageName = packageName) },
            dataProvider = object : DataProvider {
                // Thanks to lazy, memberSrl and userAgent are read from the user once, on the
                // first provide call, and then kept; uuid and abFallback are read again on every
                // call.
                val memberSrl: String by lazy { user.memberSrl }
                val userAgent: String by lazy { user.userAgent }
                override fun provide(): Map<String, String?> {
                    // LinkedHashMap keeps the keys in insertion order, and any value may be null.
                    val data: MutableMap<String, String?> = LinkedHashMap()
                    data["userAgent"] = userAgent
                    data["uuid"] = user.uuid
                    data["memberSrl"] = memberSrl
                    data["abFallback"] = abTestSharedPref.getABListFallbackCache()
                    return data
                }
            }
        )

        // Builder settings reach the platform only through applyTo, so applyTo must run before
        // initialize.
        val builder = Initializer.Configuration.Builder()
        builder.setAppStartEnabled(true)
        builder.setFrameMetricsEnabled(true)
        builder.setScreenTypeProvider(FrameMetricScreenTypeProvider.INSTANCE)
        builder.setAmpRequired(true)
        // Under variant B the network-error flag comes from AppMonitoringCacheSharedPref; under
        // any other variant it comes from CachedABTestSharedPref.
        builder.setNetworkErrorEnabled(
            if (abTestMap.isB(CommonABTestMap.TC_STARTUP_FIREBASE_ASYNC_INIT))
                entryPoint.appMonitoringCacheSharedPref.isNetworkErrorMonitoringEnable()
            else
                entryPoint.cachedABTestSharedPref.isNetworkErrorMonitoringEnable()
        )
        builder.setMemberSrlHidden(true)
        builder.setSharedPreferencesEnabled(true)
        builder.applyTo(configuration)

        // The cast throws ClassCastException unless the context passed to create is the
        // Application itself.
        Initializer.initialize(context as Application, configuration)

        // Each stored error key and value is reported once per initMonitoring call.
        for ((key, value) in EncryptedSharedPrefHelper.getErrors().entries) {
            AmpReporter.reportError(key, value)
        }

        startupTrace.start()
    }

    private fun isSamplingEnabled(): Boolean {
        return true
    }

    private fun isDebugMode(): Boolean {
        return false
    }

    private fun isReportingEnabled(): Boolean {
        return true
    }

    /**
     * For example, null or "" gives COMMON, and a package name that findByPackageName cannot match
     * also falls back to COMMON. isEmpty covers null, so the !! only ever sees a non-empty string.
     */
    private fun resolveDomain(packageName: String?): String {
        if (TextUtils.isEmpty(packageName)) {
            return CoupangDomain.COMMON.toString()
        }
        val domain = CoupangDomain.findByPackageName(packageName!!)
        return (domain ?: CoupangDomain.COMMON).toString()
    }

    /**
     * These four initializers are declared as dependencies, which covers the shared preferences,
     * member SDK and loggers this setup reads.
     */
    override fun dependencies() = listOf(
        SharedPreferenceInitializer::class.java,
        UnifiedMemberSdkInitializer::class.java,
        MollyLoggerInitializer::class.java,
        ActivityOnCrashInitializer::class.java,
    )

    override fun create(context: Context) {
        initMonitoring(context = context)
    }
}
