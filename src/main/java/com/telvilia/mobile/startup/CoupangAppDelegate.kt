/*
 * Runs application startup and forwards configuration, terminate and trim-memory callbacks to the
 * e-commerce listeners. start logs launch stages and runs A/B-gated main-process setup (click
 * hooks, advertising id prefetch, connection warm-up, dialog interception). It then initializes
 * components, using a fixed list in the ACRA process and the injected initializer list plus module
 * exporters elsewhere. Last it waits for startup tasks and marks the A/B map stable. Every
 * dependency comes from a Hilt entry point looked up on first use, so the Application's Hilt
 * component must exist before any method that reads it runs.
 */
package com.telvilia.mobile.startup

import android.app.Application
import android.content.Context
import android.content.res.Configuration

import androidx.startup.AppInitializer
import androidx.startup.Initializer

import com.telvilia.mobile.BuildTarget
import com.telvilia.mobile.business.ecommerce.ECommerceBusinessConfigurationChangeListener
import com.telvilia.mobile.business.ecommerce.ECommerceBusinessModuleExporter
import com.telvilia.mobile.business.ecommerce.ECommerceBusinessTerminateListener
import com.telvilia.mobile.business.ecommerce.ECommerceBusinessTrimMemoryListener
import com.telvilia.mobile.business.ecommerce.di.exporter.ApplicationModuleExporter
import com.telvilia.mobile.common.appexecutetype.AppExecuteType
import com.telvilia.mobile.common.clickhook.ClickHookManager
import com.telvilia.mobile.common.dialog.DialogInterceptorInitializer
import com.telvilia.mobile.common.logger.StartupStage
import com.telvilia.mobile.common.logger.StartupTrace
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.ModuleAssembler
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap
import com.telvilia.mobile.common.startup.StartupAsyncTaskManager
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.configuration.ContextConfigurationUpdaterProvider
import com.telvilia.mobile.domain.intro.AppExecuteTypeReader
import com.telvilia.mobile.domain.startup.region.entrance.datasource.pref.GsonProvider
import com.telvilia.mobile.duplo.ModuleExporter
import com.telvilia.mobile.integration.AppIntegrationEntryPoint
import com.telvilia.mobile.network.http2.OkHttpWarmer
import com.telvilia.mobile.startup.initializer.dependent.AdvancedFirebaseInitializer
import com.telvilia.mobile.startup.initializer.dependent.AppMonitoringPlatformInitializer
import com.telvilia.mobile.startup.initializer.dependent.ErrorCollectorInitializer
import com.telvilia.mobile.startup.initializer.dependent.FirebaseInitializer
import com.telvilia.mobile.startup.initializer.dependent.MollyLoggerInitializer
import com.telvilia.mobile.startup.initializer.independent.SharedPreferenceInitializer
import com.telvilia.mobile.startup.initializer.independent.UnifiedMemberSdkInitializer
import com.telvilia.mobile.startup.initializer.independent.UnifiedRegionInitializer

import dagger.hilt.android.EntryPointAccessors

class CoupangAppDelegate(
    private val application: Application,
    private val configurationUpdaterProvider: ContextConfigurationUpdaterProvider
) {
    /**
     * Resolved on first access, not at construction, and cached after that, so every
     * integrationEntryPoint read returns the same instance.
     */
    private val entryPointLazy = lazy {
        EntryPointAccessors.fromApplication(application, AppIntegrationEntryPoint::class.java)
    }

    private val integrationEntryPoint: AppIntegrationEntryPoint
        get() = entryPointLazy.value

    /**
     * Initializes the classes in list order and reports each simple class name with its elapsed
     * milliseconds to the launch logger. AppInitializer first runs a component's declared
     * dependencies and skips components already initialized. A component's time can therefore
     * include its dependencies, or be near zero if it ran earlier. Example: now() 1000 before and
     * 1035 after gives 35.
     */
    private fun initializeComponents(initializer: AppInitializer, componentClassList: List<Class<out Initializer<*>>>) {
        val clockProvider = SystemClockProvider

        componentClassList.forEach {
            val startTimeMillis = clockProvider.now()
            // initializeComponent needs a concrete type argument, which the star-projected class
            // cannot supply, so the unchecked cast is required.
            initializer.initializeComponent(it as Class<out Initializer<Any>>)
            val elapsedTimeMillis = clockProvider.now() - startTimeMillis
            integrationEntryPoint.appLaunchLogger.traceInitializer(it.simpleName, elapsedTimeMillis)
        }
    }

    /**
     * Used only for the ACRA process; the list order is the order in which initializeComponent is
     * called.
     */
    private fun initializeDefaultComponents() {
        val initializer = AppInitializer.getInstance(application.applicationContext)
        val componentClassList = listOf(
            SharedPreferenceInitializer::class.java,
            UnifiedMemberSdkInitializer::class.java,
            UnifiedRegionInitializer::class.java,
            MollyLoggerInitializer::class.java,
            AdvancedFirebaseInitializer::class.java,
            AppMonitoringPlatformInitializer::class.java,
            FirebaseInitializer::class.java,
            ErrorCollectorInitializer::class.java,
        )
        initializeComponents(initializer, componentClassList)
    }

    /**
     * Builds an updater from the given context and returns the context that updater produces.
     */
    fun wrapContext(baseContext: Context): Context {
        return configurationUpdaterProvider.createConfigurationUpdater(baseContext).update(baseContext)
    }

    /**
     * Order: injected initializers, then module assembly, then A/B test manager setup with an
     * empty list, then a remote entrance update.
     */
    fun initializeModules() {
        val componentClassList = integrationEntryPoint.initializerProvider.initializerList
        val initializer = AppInitializer.getInstance(application.applicationContext)
        initializeComponents(initializer, componentClassList)

        val assembler = ModuleAssembler()
        registerExporters(assembler, ECommerceBusinessModuleExporter.getModuleExporters())
        // The application exporter is added after all e-commerce exporters, so it is the last one
        // registered.
        assembler.addExporter(ApplicationModuleExporter())

        assembler.initialize(application, false)

        integrationEntryPoint.abTestManager.run {
            initWithABTestInfo(application, arrayListOf(), false)
        }

        integrationEntryPoint.entranceService.updateFromRemote()
    }

    private fun registerExporters(moduleAssembler: ModuleAssembler, exporters: Iterable<ModuleExporter<*>>) {
        exporters.forEach(moduleAssembler::addExporter)
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        ECommerceBusinessConfigurationChangeListener.onConfigurationChanged(application, newConfig)
    }

    fun start(startupTrace: StartupTrace) {
        integrationEntryPoint.appLaunchLogger.run {
            setup(application)
            trace(StartupStage.EnterMain)
        }
        // Computed once. Most setup below runs only in the main process, but the Gson prebuild,
        // component initialization, task waits and the stable mark run in every process.
        val isMainProcess = ProcessUtils.isMainProcess(application)
        // Any exception from the A/B lookups or ClickHookManager is caught and the result
        // discarded, so click-hook setup failing does not stop startup.
        runCatching {
            val abtmap: ABTestMap = integrationEntryPoint.abTestMap
            val isGroupB = abtmap.isB(CommonABTestMap.CLICK_HOOK_AOP)
            val isGroupC = abtmap.isC(CommonABTestMap.CLICK_HOOK_AOP)
            // Group C gets everything group B gets, plus the isGroupC flag.
            if (isMainProcess && (isGroupB || isGroupC)) {
                ClickHookManager.getInstance().featureFlagMap = integrationEntryPoint.featureFlagMap
                ClickHookManager.getInstance().initialize(application, abtmap)
                ClickHookManager.getInstance().enableViewTreeSnapshot = true
                if (isGroupC) {
                    ClickHookManager.getInstance().isGroupC = true
                }
            }
        }
        if (isMainProcess && integrationEntryPoint.abTestMap.isB(CommonABTestMap.STARTUP_ADID_PREFETCHING_OPT)) integrationEntryPoint.advertisingIdProvider.prefetchAdvertisingIdInfo()
        // Group E of this flag also triggers the intro load further down.
        if (isMainProcess && integrationEntryPoint.abTestMap.isE(CommonABTestMap.STARTUP_API_PREFETCH_OPT)) integrationEntryPoint.connectionWarmer.warmUp()
        if (isMainProcess && integrationEntryPoint.abTestMap.isB(CommonABTestMap.STARTUP_CONNECTION_WARMER)) {
            // The when has no else branch, so it compiles only while these two targets cover every
            // BuildTarget value; a new target needs a host here.
            val host = when (integrationEntryPoint.buildTargetProvider.getBuildTarget()) {
                BuildTarget.COUPANG_TW -> "cmapi.tw.telvilia.com"
                BuildTarget.COUPANG_GLOBAL -> "cmapi.telvilia.com"
            }

            val isFixEnabled = integrationEntryPoint.abTestMap.isB(CommonABTestMap.STARTUP_CONNECTION_WARMER_FIX)
            // The fix flag is logged before warm-up, so launch logs show which warm-up variant
            // ran.
            integrationEntryPoint.appLaunchLogger.appendParams("isConnectionWarmerFixEnable", isFixEnabled)

            OkHttpWarmer.warmUp(listOf(host), isFixEnabled)
        }
        // Without a main process, dialog interception is never initialized.
        if (isMainProcess) DialogInterceptorInitializer.initialize(application, integrationEntryPoint.abTestMap)
        GsonProvider.INSTANCE.startPrebuild() // gson 미리 빌드

        // The ACRA process gets only the fixed default components; every other process, main
        // included, goes through initializeModules.
        integrationEntryPoint.appLaunchLogger.trace(StartupStage.ModulesInitializerStart)
        if (ProcessUtils.isAcraProcess(application)) {
            initializeDefaultComponents()
        } else {
            initializeModules()
        }
        if (isMainProcess) {
            val abTestMap = integrationEntryPoint.abTestMap
            // Groups D or E load the intro early, unless the execute type reads as a fresh
            // install.
            if (abTestMap.isD(CommonABTestMap.STARTUP_API_PREFETCH_OPT) || integrationEntryPoint.abTestMap.isE(CommonABTestMap.STARTUP_API_PREFETCH_OPT)) {
                val buildType = AppExecuteTypeReader.determineExecuteType()
                if (AppExecuteType.INSTALL.type != buildType.type) integrationEntryPoint.loadIntroRepository.loadIntro()
            }
        }
        // In groups C or D only application tasks are awaited. Otherwise application and async
        // tasks are awaited one after the other, and their sum is logged; for example 40 ms and 15
        // ms log as 55.
        if (integrationEntryPoint.abTestMap.isC(CommonABTestMap.ENCRYPTED_SHARED_PREFERENCES_LAZY_INIT) || integrationEntryPoint.abTestMap.isD(CommonABTestMap.ENCRYPTED_SHARED_PREFERENCES_LAZY_INIT)) {
            val applicationWaitTime = StartupAsyncTaskManager.waitForApplicationTasks()
            integrationEntryPoint.appLaunchLogger.traceApplicationWaitTime(applicationWaitTime)
        } else {
            val applicationWaitTime = StartupAsyncTaskManager.waitForApplicationTasks()
            val asyncWaitTime = StartupAsyncTaskManager.waitForAsyncTasks()
            integrationEntryPoint.appLaunchLogger.traceApplicationWaitTime(applicationWaitTime + asyncWaitTime)
        }
        integrationEntryPoint.appLaunchLogger.trace(StartupStage.ModulesInitializerEnd)

        // Marked stable only after every A/B check in this method has run.
        integrationEntryPoint.abTestMap.markAsStable()

        // The passed trace ends before the ApplicationCreated stage is logged.
        startupTrace.end()

        integrationEntryPoint.appLaunchLogger.trace(StartupStage.ApplicationCreated)
    }

    fun onTerminate() {
        ECommerceBusinessTerminateListener.onAppTerminate(application)
    }

    fun onTrimMemory(level: Int) {
        ECommerceBusinessTrimMemoryListener.onTrimMemory(application, level)
    }
}
