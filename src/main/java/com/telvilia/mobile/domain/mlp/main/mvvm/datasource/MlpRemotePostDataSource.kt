/*
 * Sends POST requests through getData, using body parameters fixed when the instance is built. It
 * attaches the same interceptors, caching and response handling as MlpRemoteDataSourceImpl.
 * Timeout and retry settings are applied only when they are given.
 */
package com.telvilia.mobile.domain.mlp.main.mvvm.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.Interceptor.CSPNetworkExceptionCollector
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse
import com.telvilia.mobile.domain.mlp.utils.MlpApiError
import com.telvilia.mobile.domain.mlp.utils.MlpApiResponseHandler
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

/**
 * postParams is reused as the body of every request this instance makes.
 */
class MlpRemotePostDataSource<T : JsonResponse, D>(
    private val network: CoupangNetwork,
    private val deviceUser: DeviceUser,
    private val postParams: Map<String, Any>?
) : MlpRemoteDataSource<T, D> {


    companion object {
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
            // Only a null or empty URL fails early; unlike MlpRemoteDataSourceImpl, the local
            // empty-API path goes to the network like any other URL.
            url.isNullOrEmpty() -> Single.error(MlpApiError.UrlEmpty("Mlp api request url is nullOrEmpty"))
            else -> network.post(url, responseVO)
                .apply {
                    if(!postParams.isNullOrEmpty()){
                        setBody(postParams)
                    }
                }
                .interceptors(interceptors)
                .interceptor(deviceUser.invalidTokenHandler)
                .interceptor(CSPNetworkExceptionCollector(MLP))
                .apply {
                    // Any positive timeout is applied, with no MlpConfig check.
                    if (timeout > 0) {
                        setTimeout(timeout.toInt())
                    }
                }
                .setCached(true)
                .apply {
                    // A null maxRetries leaves the builder's retry setting untouched.
                    maxRetries?.let { setMaxRetries(it) }
                }
                .observe()
                .L0()
                .c(MlpApiResponseHandler(true))
                .map { it }
        }
    }
}
