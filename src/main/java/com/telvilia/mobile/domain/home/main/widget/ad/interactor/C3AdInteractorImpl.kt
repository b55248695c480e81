/*
 * Loads C3 banner data from a URL along two paths. The callback path keeps one request in the
 * request field so cancel() can stop it and a running request is not started again. Results on
 * that path pass through C3AdResponseCallback, which counts only a non-null, successful response
 * as success. The suspend paths share fetchData, which builds a fresh request on the IO
 * dispatcher. They then either forward the NetworkResult to callbacks or turn an error into an
 * empty response.
 */
package com.telvilia.mobile.domain.home.main.widget.ad.interactor

import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.home.main.widget.ad.vo.C3AdResponse
import com.telvilia.mobile.network.core.IRequest
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError
import com.telvilia.mobile.network.kotlin.NetworkResult
import com.telvilia.mobile.network.kotlin.awaitResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class C3AdInteractorImpl(
    private val network: CoupangNetwork
) : C3AdInteractor {

    /**
     * Only loadBanner sets this field, so cancel() affects requests from loadBanner and not those
     * from fetchData.
     */
    private var request: IRequest<C3AdResponse>? = null

    /**
     * C3 배너 조회 코틀린 비동기 api(코루틴 기반 비동기 구현)
     * @param url C3 배너 api 가변 url
     * @param success 조회 성공시 callback
     * @param failure 실패시 callback
     * */
    suspend fun loadC3BannerWithCb(
        url: String,
        success: (C3AdResponse) -> Unit,
        failure: (HttpNetworkError?) -> Unit
    ) {
        val result = fetchData(url)
        when (result) {
            is NetworkResult.Success -> success.invoke(result.item)
            is NetworkResult.Error -> failure.invoke(result.error)
        }
    }

    /**
     * 코틀린 코루틴(suspend) 기반 비동기 api
     * 조회 실패시 빈 C3AdResponse 반환
     * @param url C3 배너 api 가변 url
     * @return C3AdResponse
     * */
    suspend fun loadC3Banner(url: String): C3AdResponse {
        // An error yields a default-constructed C3AdResponse, so callers cannot tell a failed call
        // from an empty one.
        return when (val result = fetchData(url)) {
            is NetworkResult.Success -> result.item
            is NetworkResult.Error -> C3AdResponse()
        }
    }

    private suspend fun fetchData(url: String): NetworkResult<C3AdResponse> = withContext(Dispatchers.IO) {
        // The network comes from ModuleManager rather than the constructor's network, and this
        // request is kept local.
        val request = ModuleManager.getModule<CoupangNetwork>(CommonModule.NETWORK).newRequest(url, C3AdResponse::class.java).build()
        request.awaitResult()
    }

    override fun loadBanner(url: String, success: (C3AdResponse) -> Unit, failure: (HttpNetworkError?) -> Unit) {
        // 진행 중인 요청이 없을 때만 새로 요청
        if (request?.isFinished() != false) {
            request = network.newRequest(url, C3AdResponse::class.java).build()
            request?.execute(C3AdResponseCallback(success, failure))
        }
    }

    override fun cancel() {
        request?.cancel()
    }

    class C3AdResponseCallback(
        private val onSuccess: (C3AdResponse) -> Unit,
        private val onFailure: (HttpNetworkError?) -> Unit
    ) : HttpResponseCallback<C3AdResponse>() {

        override fun onResponse(response: C3AdResponse?) {
            // A null response, or one whose isSuccess() is false, goes to onFailure with a null
            // error. A null error therefore means a response arrived but was not successful.
            if (response?.isSuccess() == true) {
                onSuccess.invoke(response)
            } else {
                onFailure.invoke(null)
            }
        }

        override fun onError(e: HttpNetworkError?) {
            onFailure.invoke(e)
        }
    }
}
