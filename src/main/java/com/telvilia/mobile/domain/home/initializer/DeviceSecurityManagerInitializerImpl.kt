/*
 * Sets up the device security SDK at startup. Unless a feature flag turns signature verification
 * off, start configures the SDK at once from the DEVICE_COLLECT and DEVICE_FINGERPRINT test
 * variants, then schedules a full initialize on the computation scheduler six seconds later. In
 * the fingerprint path, the SDK's POST requests go through the app's network client, and the rData
 * string is unwrapped from each reply. cancel disposes the pending run under the same flag check.
 * SDK errors and thrown exceptions are sent to the crash reporter rather than propagated.
 */
package com.telvilia.mobile.domain.home.initializer

import android.content.Context
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.common.multisourcemap.abtestmap.isC
import com.telvilia.mobile.common.multisourcemap.abtestmap.isD
import com.telvilia.mobile.common.multisourcemap.featureflagmap.getFeatureFlag
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.home.common.initializer.DeviceSecurityManagerInitializer
import com.telvilia.mobile.foundation.arch.SchedulerProvider
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.signature.DeviceSecurityManager
import com.telvilia.mobile.signature.SignatureSdkFacade
import com.telvilia.mobile.signature.log.SecuritySdkLogForAndroid
import com.telvilia.mobile.signature.log.SecuritySdkLogUpload
import com.telvilia.mobile.signature.network.FpNetworkClientInterface
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class DeviceSecurityManagerInitializerImpl(
    private val context: Context,
    private val schedulerProvider: SchedulerProvider,
    private val crashlyticsWrapper: CrashlyticsWrapper,
    private val coupangNetwork: CoupangNetwork
) : DeviceSecurityManagerInitializer {

    companion object {
        private const val TAG = "DeviceSecurityManagerInitializerImpl"
    }

    /**
     * Adapter handed to the SDK only in fingerprint variant B; the base URL and posts come from
     * the shared network client, and replies are parsed as FpResponse.
     */
    private var fpNetworkClient: FpNetworkClientInterface = object : FpNetworkClientInterface {
        override fun getBaseApiUrl(): String = coupangNetwork.baseApiUrl
        override fun postData(requestPath: String?, postProps: Any?, callback: FpNetworkClientInterface.Callback?) {
            coupangNetwork.post(requestPath, FpResponse::class.java)
                .requestBody(postProps)
                .jsonBody(true)
                .build()
                .execute(object : HttpResponseCallback<FpResponse>() {
                    override fun onResponse(response: FpResponse?) {
                        val data = response?.rData
                        when {
                            // A null or empty rData invokes neither callback, so the SDK hears
                            // nothing back for that request.
                            data.isNullOrEmpty() -> { }
                            else -> callback?.onSuccess(data)
                        }
                    }

                    override fun onError(httpNetworkError: HttpNetworkError) {
                        callback?.onError(httpNetworkError)
                    }
                })
        }
    }

    /**
     * Reply wrapper whose getRdata exposes the raw rData string as the response payload.
     */
    class FpResponse(var rData: String? = null) : JsonResponse() {
        override fun getRdata(): Any? = rData
    }

    /**
     * Starts already disposed, so cancel has nothing to stop before start has scheduled a run.
     */
    private var disposable: Disposable = Disposable.disposed()

    private fun logSecuritySdkLog(securitySdkLog: SecuritySdkLogForAndroid) {
        FluentLogger.createEventBuilder().withModel(securitySdkLog).send()
    }

    // Forwards logs of the security SDK to the event logger
    fun registerSecuritySdkLog() {
        SecuritySdkLogUpload.register { securitySdkLog -> logSecuritySdkLog(securitySdkLog) }
    }

    /**
     * Runs on the computation thread; the try catches anything initialize throws synchronously,
     * while asynchronous failures arrive through onError and are reported as an
     * IllegalStateException carrying the message.
     */
    private fun initializeAsync() {
        try {
            L.log(TAG, "initializeAsync")
            DeviceSecurityManager().initialize(context, object : DeviceSecurityManager.InitCallback {
                override fun onSuccess() {
                    L.log(TAG, "onSuccess")
                }

                override fun onError(code: Int, message: String?) {
                    L.log(TAG, "onError")
                    crashlyticsWrapper.logException(IllegalStateException(message))
                }
            })
        } catch (e: Throwable) {
            crashlyticsWrapper.logException(e)
        }
    }

    override fun start() {
        if (CommonFeatureFlag.disableSignatureVerificationKey.getFeatureFlag()) return
        // The signature SDK is told to update only when the second generator is not in use, and
        // initSdk runs before any variant-specific configuration.
        if (!SignatureSdkFacade.useGenerator2) DeviceSecurityManager.updateSignatureSdkAsync(true)
        DeviceSecurityManager.initSdk(context)
        // Variant mapping: B applies config (true, false); C applies (false, true) and registers
        // log forwarding; D applies (true, true), registers logging and sets algorithm version
        // 1.0.1; other variants apply none of these.
        val deviceCollect = CommonABTestMap.DEVICE_COLLECT
        if (deviceCollect.isD()) SignatureSdkFacade.setAlgorithmVersion2("1.0.1")
        if (deviceCollect.isC() || deviceCollect.isD()) registerSecuritySdkLog()
        if (deviceCollect.isB()) DeviceSecurityManager.applySdkConfig(true, false)
        if (deviceCollect.isC()) DeviceSecurityManager.applySdkConfig(false, true)
        if (deviceCollect.isD()) DeviceSecurityManager.applySdkConfig(true, true)
        if (CommonABTestMap.DEVICE_FINGERPRINT.isB()) DeviceSecurityManager.initWithNetworkClient(context, fpNetworkClient)
        L.log(TAG, "scheduleDirect")
        // The full initialize is deferred six seconds past start; calling cancel before then stops
        // it.
        disposable = schedulerProvider.computation.scheduleDirect({ initializeAsync() }, 6, TimeUnit.SECONDS)
    }

    override fun cancel() {
        if (CommonFeatureFlag.disableSignatureVerificationKey.getFeatureFlag()) return
        L.log(TAG, "dispose")
        disposable.dispose()
    }

}
