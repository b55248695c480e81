/*
 * Sets up advertising at application start. It registers rollback, feature-flag and MmapKV logging
 * adapters on the Dco library, starts Dco in the main process and begins periodic ad info updates.
 * The enableOptForInitGroup AB value steers the flow: group A initialises Dco at once and logs
 * device memory, while groups B, C and D use the delayed init and start the cache only when
 * dcoDeferredInit reports their matching timing. updateAdInfo stores fetched ad info in
 * AdSharedPref and flags AdInitState.dcoInitialized.
 */
package com.telvilia.mobile.domain.advertising

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.telvilia.mobile.abtest.extentions.ABTestInfo
import com.telvilia.mobile.ads.dco.core.Dco
import com.telvilia.mobile.ads.dco.infra.experiment.DcoFeatureFlag
import com.telvilia.mobile.ads.dco.infra.experiment.DcoRollback
import com.telvilia.mobile.ads.dco.infra.mmapkv.core.MmapKV
import com.telvilia.mobile.ads.dco.infra.mmapkv.core.MmapKVConfig
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.Fallbackable
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.startup.StartupAsyncTaskManager
import com.telvilia.mobile.common.startup.TaskName
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest
import com.telvilia.mobile.domain.advertising.common.network.AdvertisementInteractor
import com.telvilia.mobile.domain.advertising.common.sharedpref.AdSharedPref
import com.telvilia.mobile.domain.advertising.dco.DcoBulkDownloader
import com.telvilia.mobile.domain.advertising.dco.WebloggingProvider
import com.telvilia.mobile.domain.advertising.dto.JsonAdInfoVO
import com.telvilia.mobile.domain.advertising.logger.scheme.DeviceTotalMemory
import com.telvilia.mobile.domain.advertising.logger.tools.LogExecutor
import com.telvilia.mobile.domain.advertising.offsite.AdActivity
import com.telvilia.mobile.domain.advertising.periodic.AdInfoPeriodicUpdater
import com.telvilia.mobile.domain.advertising.util.PackageInfoUtils
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.platform.featureflag.FeatureFlagClient
import kotlin.math.roundToLong

/**
 * All constructor dependencies are read-only. The class keeps no state of its own and changes only
 * global objects such as Dco, AdInitState and MmapKVConfig.
 */
class AdvertisingInitializerImpl constructor(private val adSharedPref: AdSharedPref,
                                             private val advertisementInteractor: AdvertisementInteractor,
                                             private val logExecutor: LogExecutor,
                                             private val advertisingABTest: AdvertisingABTest,
                                             private val network: CoupangNetwork,
                                             private val crashlyticsWrapper: CrashlyticsWrapper,
                                             private val adInfoPeriodicUpdater: AdInfoPeriodicUpdater,
                                             private val abTestMap: ABTestMap) : AdvertisingInitializer {

    /**
     * 광고 배치 로깅 서비스 프로세스가 아닌지 체크
     */
    private fun isNotAdsBatchProcess(context: Context): Boolean {
        // Any failure, such as a missing service or a null process list, yields null, and the
        // check below treats null as not being the batch process.
        val processName = try {
            val pid = android.os.Process.myPid()
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val info = manager.runningAppProcesses.firstOrNull { it.pid == pid }
            info?.processName
        } catch (e: Throwable) {
            null
        }

        // For example, a process name ending in ":adsbatchloggingservice" still matches because
        // ignoreCase is true, so the method returns false. A name without that part returns true.
        return !(processName != null && processName.contains(":AdsBatchLoggingService", true))
    }

    private fun logDeviceMemory(context: Context) {
        // Memory is logged only for group A; every other group returns at once.
        if (advertisingABTest.enableOptForInitGroup != ABTestInfo.Value.A) return

        // Any failure while reading or sending the memory event is swallowed, so this step cannot
        // throw out of setup.
        try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                    ?: return
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)

            DeviceTotalMemory.Builder()
                    .setTotalMemory(bytesToGigabytes(memoryInfo.totalMem))
                    .build()
                    .also { FluentLogger.createEventBuilder().add(it).send() }
        } catch (e: Throwable) {
        }
    }

    private fun setupMmapKVConfig() {
        // Sends MmapKV log calls to L under the CLASS_NAME tag. Warnings go through L.error just
        // like errors.
        MmapKVConfig.setLogger(object : MmapKV.Logger {
            override fun e(name: String, e: Throwable) {
                L.error(CLASS_NAME, name, e)
            }

            override fun i(name: String, message: String) {
                L.info(CLASS_NAME, "name:$name message:$message")
            }

            override fun w(name: String, e: Throwable) {
                L.error(CLASS_NAME, name, e)
            }
        })
        MmapKVConfig.setLogExecutor(logExecutor)
    }

    internal fun initDcoFeatureFlag() {
        // Dco feature-flag lookups are answered by the FeatureFlagClient singleton.
        // getValueFromJson yields null when the key has no JSON.
        DcoFeatureFlag.setFeatureFlagAgent(object : DcoFeatureFlag.FeatureFlagAgent {
            override fun getValue(key: String, cls: Class<*>): Any? =
                    FeatureFlagClient.getInstance().getValue(key, cls)

            override fun getValueFromJson(key: String, jsonKey: String, cls: Class<*>): Any? =
                    FeatureFlagClient.getInstance().getJson(key)?.getValue(jsonKey, cls)
        })
    }

    override fun dcoDeferredInit(context: Context, timing: AdvertisingInitializer.DeferredTiming) {
        val abTestValue = advertisingABTest.enableOptForInitGroup
        // Each deferred group starts the cache at exactly one timing. For example, group C reacts
        // only to AFTER_APPLICATION_CREATED. Group A, and any group paired with a different
        // timing, does nothing here.
        if (abTestValue == ABTestInfo.Value.B && timing == AdvertisingInitializer.DeferredTiming.AFTER_APP_STARTUP) {
            Dco.startCacheOnce()
        } else if (abTestValue == ABTestInfo.Value.C && timing == AdvertisingInitializer.DeferredTiming.AFTER_APPLICATION_CREATED) {
            Dco.startCacheOnce()
        } else if (abTestValue == ABTestInfo.Value.D && timing == AdvertisingInitializer.DeferredTiming.AFTER_HOME_LOAD) {
            Dco.startCacheOnce()
        }
    }

    /**
     * This parameter shadows the field of the same name, so isABEnable below uses the instance
     * passed in.
     */
    internal fun initDcoRollback(advertisingABTest: AdvertisingABTest) {
        DcoRollback.setRollbackAgent(object : DcoRollback.RollbackAgent {

            override fun featureRun(featureId: String, featureRunner: () -> Any?, fallBack: () -> Any?): Any? {
                // Reports any exception from the runner to crashlytics, then rethrows it so the
                // failure still reaches FeatureControl.runFeature.
                val wrapFeatureRunner = {
                    try {
                        featureRunner.invoke()
                    } catch (t: Throwable) {
                        crashlyticsWrapper.logException(t)
                        throw t
                    }
                }
                return FeatureControl.runFeature(featureId, Fallbackable.Returnable { wrapFeatureRunner.invoke() }, Fallbackable.Returnable { fallBack.invoke() })
            }

            // The variant keyed by feature flag always reports the feature as disabled.
            override fun isABEnable(ffKey: String, enableGroup: MutableList<String>): Boolean {
                return false
            }

            override fun isABEnable(abTestKey: Int, enableGroup: MutableList<String>): Boolean {
                // Errors from the AB lookup count as disabled instead of propagating into Dco.
                return try {
                    advertisingABTest.isABEnable(abTestKey, enableGroup)
                } catch (e: Throwable) {
                    false
                }
            }
        })
    }

    internal fun disableAdActivity(context: Context) {
        try {
            // The AdActivity component is turned off only on API level 29. DONT_KILL_APP keeps the
            // running process alive, and any failure is ignored.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                context.packageManager.setComponentEnabledSetting(ComponentName(context, AdActivity::class.java),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
            }
        } catch (t: Throwable) {
        }
    }

    override fun setup(context: Context) {
        // The rollback agent is registered first, ahead of both Dco init calls.
        initDcoRollback(advertisingABTest)
        // Dco starts only in the main process, and never in a process whose name contains the
        // batch logging service name.
        if (isNotAdsBatchProcess(context) && PackageInfoUtils.isMainProcess(context)) {
            if (advertisingABTest.enableOptForInitGroup != ABTestInfo.Value.A) {
                // Groups other than A take the delayed init with a 2000L delay argument. Their
                // cache start is left to dcoDeferredInit.
                Dco.initDcoWithDelay(
                        context,
                        true,
                        DcoBulkDownloader(network),
                        logExecutor,
                        null,
                        2000L,
                        WebloggingProvider,
                )
            } else {
                Dco.initDco(
                        context = context,
                        isMainProcess = true,
                        bulkDownloader = DcoBulkDownloader(network),
                        logExecutor = logExecutor,
                        webLoggingProviderImpl = WebloggingProvider,
                )
            }
        }

        disableAdActivity(context)
        setupMmapKVConfig()

        // This flag is set in every process that runs setup, even when Dco was not started there.
        AdInitState.adInitialized.value = true
        // When MEMBER_DATA_USE_DELAY is in group B, memory logging runs as a startup async task
        // instead of inline.
        if (abTestMap.isB(CommonABTestMap.MEMBER_DATA_USE_DELAY)) {
            StartupAsyncTaskManager.submitTask(TaskName.MEMBER_DATA_USE, false) {
                logDeviceMemory(context)
            }
        } else {
            logDeviceMemory(context)
        }

        initDcoFeatureFlag()

        // Unlike the Dco init, the periodic update also runs in secondary processes; only the
        // batch logging process is skipped.
        if (isNotAdsBatchProcess(context)) {
            adInfoPeriodicUpdater.startPeriodicUpdate(context)
        }
    }

    override fun updateAdInfo() {
        // A null body or a null rData leaves the stored ad info unchanged.
        advertisementInteractor.loadAdInfo(object : HttpResponseCallback<JsonAdInfoVO>() {
            override fun onResponse(vo: JsonAdInfoVO?) {
                vo?.rData?.let { adSharedPref.setAdInfo(it) }
            }
        })
        // Set right after the request is issued, without waiting for its response.
        AdInitState.dcoInitialized.value = true
    }

    companion object {
        /**
         * Used as the log tag for the MmapKV logger adapter.
         */
        private const val CLASS_NAME = "UEKVStore"

        /**
         * Rounds to the nearest whole gigabyte, with halves going up. For example, 3758096384
         * bytes / 1073741824 = 3.5, which becomes 4.
         */
        fun bytesToGigabytes(bytes: Long) = (bytes.toDouble() / 1073741824).roundToLong()
    }

}
