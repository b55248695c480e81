/*
 * Runs GET and POST requests through the network client. Each request gets the caller's
 * interceptors, the device user's invalid-token handler and an exception collector tagged MLP,
 * then caching, retry and timeout settings, before the result is observed. A null, empty or local
 * empty-API URL fails at once with a UrlEmpty error and sends no request.
 */
package com.telvilia.mobile.domain.mlp.main.mvvm.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.Interceptor.CSPNetworkExceptionCollector
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.domain.mlp.common.MlpConfig
import com.telvilia.mobile.domain.mlp.utils.MlpApiError
import com.telvilia.mobile.domain.mlp.utils.MlpApiResponseHandler
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

class MlpRemoteDataSourceImpl<T : JsonResponse, D>(
    private val network: CoupangNetwork,
    private val deviceUser: DeviceUser,
    private val retryCount: Int = 0
) : MlpRemoteDataSource<T, D> {

    companion object {
        /**
         * MLP is the tag passed to each CSPNetworkExceptionCollector built in this class.
         */
        const val MLP = "MLP"
    }

    override fun getData(
        url: String?,
        responseVO: Class<T>,
        interceptors: List<Interceptor<*>>?,
        maxRetries: Int?,
        timeout: Long
    ): Single<D> {
        return when {
            url.isNullOrEmpty() -> Single.error(MlpApiError.UrlEmpty("Mlp api request url is nullOrEmpty"))
            // The local empty-API path fails with the same UrlEmpty error type as a missing URL,
            // so callers handle both the same way.
            url == "/local/empty_api" -> Single.error(MlpApiError.UrlEmpty("local empty api"))
            else -> network.get(url, responseVO)
                .interceptors(interceptors)
                .interceptor(deviceUser.invalidTokenHandler)
                .interceptor(CSPNetworkExceptionCollector(MLP))
                .apply {
                    if (retryCount > 0) setTimeout(retryCount)
                    // A timeout is set here only when MlpConfig enables request timeouts and the
                    // value is positive, so the default 0 sets no timeout at this step.
                    if (MlpConfig.isRequestTimeoutEnabled() && timeout > 0) {
                        setTimeout(timeout.toInt())
                    }
                }
                .setCached(true)
                .apply {
                    // A null maxRetries skips setMaxRetries, so the builder keeps its own retry
                    // setting; a value of 0 is still passed through.
                    maxRetries?.let { setMaxRetries(it) }
                }
                .observe()
                .L0()
                .c(MlpApiResponseHandler(true))
                .map { it }
        }
    }

    /**
     * Unlike getData, this timeout does not depend on MlpConfig, and maxRetries is non-null, so
     * setMaxRetries is always called.
     */
    override fun post(
        url: String?,
        responseVO: Class<T>,
        interceptors: List<Interceptor<*>>?,
        postParams: Map<String, Any>?,
        maxRetries: Int,
        timeout: Long
    ): Single<D> {
        return when {
            url.isNullOrEmpty() -> Single.error(MlpApiError.UrlEmpty("Mlp api post url is nullOrEmpty"))
            url == "/local/empty_api" -> Single.error(MlpApiError.UrlEmpty("local empty api"))
            else -> network.post(url, responseVO)
                .apply {
                    // A null or empty map sends no body.
                    if(!postParams.isNullOrEmpty()){
                        setBody(postParams)
                    }
                }
                .interceptors(interceptors)
                .interceptor(deviceUser.invalidTokenHandler)
                .interceptor(CSPNetworkExceptionCollector(MLP))
                .apply {
                    if (timeout > 0) setTimeout(timeout.toInt())
                }
                .setCached(true)
                .setMaxRetries(maxRetries)
                .observe()
                .L0()
                .c(MlpApiResponseHandler(true))
                .map { it }
        }
    }
}
