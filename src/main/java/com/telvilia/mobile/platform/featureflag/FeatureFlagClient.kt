/*
 * Holds one process-wide client that reads feature flag values through a data manager built by
 * init, and falls back to the caller's default or null while no manager exists. init builds a
 * network layer and an interactor into FeatureFlagDataManagerImpl. It then gives the manager the
 * callback, logger and filter rules before starting the first fetch and the polling. The same
 * NotifyCenter goes to the data manager and to observers, so LiveData from observeFeatureFlag can
 * be taken before or after init. Tracking logs also go through the manager and are dropped while
 * it is absent.
 */
package com.telvilia.mobile.platform.featureflag

import android.app.Application
import androidx.lifecycle.LiveData
import com.telvilia.mobile.platform.featureflag.Utils.Debugger
import com.telvilia.mobile.platform.featureflag.Utils.ErrorConstants
import com.telvilia.mobile.platform.featureflag.Utils.FeatureFlagLifecycle
import com.telvilia.mobile.platform.featureflag.Utils.LogType
import com.telvilia.mobile.platform.featureflag.interactor.FeatureFlagInteractorImpl
import com.telvilia.mobile.platform.featureflag.logger.FallbackLogger
import com.telvilia.mobile.platform.featureflag.model.FeatureFlagJson
import com.telvilia.mobile.platform.featureflag.model.FeatureFlagPathVO
import com.telvilia.mobile.platform.featureflag.network.FeatureFlagNetwork
import com.telvilia.mobile.platform.featureflag.notify.NotifyCenter

class FeatureFlagClient private constructor() {

    /**
     * Set only after the data manager is built, and reset when building it throws, so a later init
     * call can try again.
     */
    @Volatile
    private var initialized: Boolean = false

    /**
     * Null before init and after a failed init, so every getter below checks it.
     */
    private var dataManager: FeatureFlagDataManager? = null

    private val notifyCenter = NotifyCenter()


    fun getBoolean(key: String, default: Boolean): Boolean {
        return getBooleanValue(key, default)
    }



    fun getBooleanValue(key: String, default: Boolean, lifecycleType: FeatureFlagLifecycle = FeatureFlagLifecycle.APPLICATION, logType: LogType = LogType.ON_QUERY): Boolean {
        // Example: before init, getBooleanValue("x", true) returns true, and after init a null
        // from the manager also falls back to the default.
        return dataManager?.getFeatureFlagValue(key, lifecycleType, logType, Boolean::class.java) ?: default
    }

    fun getInt(key: String, default: Int, lifecycleType: FeatureFlagLifecycle = FeatureFlagLifecycle.APPLICATION, logType: LogType = LogType.ON_QUERY): Int {
        return dataManager?.getFeatureFlagValue(key, lifecycleType, logType, Int::class.java) ?: default
    }

    fun getJson(key: String, lifecycleType: FeatureFlagLifecycle = FeatureFlagLifecycle.APPLICATION, logType: LogType = LogType.ON_QUERY): FeatureFlagJson? {
        return dataManager?.getJsonValue(key, lifecycleType, logType)
    }

    fun getString(key: String, lifecycleType: FeatureFlagLifecycle = FeatureFlagLifecycle.APPLICATION, logType: LogType = LogType.ON_QUERY): String? {
        return dataManager?.getStringValue(key, lifecycleType, logType)
    }



    fun getValue(key: String, cls: Class<*>, lifecycleType: FeatureFlagLifecycle = FeatureFlagLifecycle.APPLICATION, logType: LogType = LogType.ON_QUERY): Any? {
        return dataManager?.getFeatureFlagValue(key, lifecycleType, logType, cls)
    }

    /**
     * Repeat calls skip building but still replace the callback, logger and rules and start the
     * first request and the polling again.
     */
    @Synchronized
    fun init(application: Application, hostUrl: () -> String, path: FeatureFlagPathVO?,
             initCallback: ((isFallback: Boolean) -> Unit)?,
             fallbackLogger: FallbackLogger?,
             requestHeader: () -> Map<String, String> = ::emptyMap,
             filterRules: Map<String, String> = emptyMap(),
             callbackImmediate: Boolean = false) {

        try {
            if (!initialized) {
                val network = FeatureFlagNetwork(baseUrlProvider = hostUrl, requestHeader = requestHeader)

                dataManager = FeatureFlagDataManagerImpl(application, FeatureFlagInteractorImpl(network = network), notifyCenter, path, callbackImmediate = callbackImmediate)
                initialized = true
            }

        } catch (t: Throwable) {
            // A throw from building the network or the manager leaves no half-built state behind
            // and reports a fallback to the caller.
            initialized = false
            dataManager = null
            fallbackLogger?.logFallback(t.message)
            initCallback?.invoke(true)
            Debugger.reportError(t)
        }

        if (dataManager == null) {
            fallbackLogger?.logFallback(ErrorConstants.DATAMANAGER_NULL)
            initCallback?.invoke(true)
            return
        }

        // Callback, logger and rules are assigned before the first request starts.
        dataManager?.apply {
            this.initCallback = initCallback
            this.fallbackLogger = fallbackLogger
            this.customerQueryRule = filterRules
            firstRequestFeatureFlagList()
            pollingFeatureFlagListdelay()
        }

    }


    fun observeFeatureFlag(key: String): LiveData<Any?> {
        return notifyCenter.getLiveData(key)
    }



    companion object {

        private var instance: FeatureFlagClient? = null

        @JvmStatic fun getInstance(): FeatureFlagClient = obtain()

        private fun setInstance(client: FeatureFlagClient?) {
            instance = client
        }

        @JvmStatic
        @Synchronized
        fun obtain(): FeatureFlagClient {
            // Creates the client on the first call, and the lock gives concurrent callers the same
            // instance.
            var client = instance
            if (client == null) {
                client =
                    FeatureFlagClient()
            }
            if (instance !== client) {
                setInstance(client)
            }
            return client
        }
    }

    /**
     * Defaults to NON_APPLICATION, while the getters default to APPLICATION.
     */
    fun sendTrackingLog(key: String, lifecycleType: FeatureFlagLifecycle = FeatureFlagLifecycle.NON_APPLICATION, sendImmediately:Boolean = false) {
        dataManager?.sendTrackingLog(key, lifecycleType, sendImmediately)
    }

}
