/*
 * Base callback that reports malfunctions from its own error and response hooks. It uses the
 * domain, action, URL and post data fixed at construction rather than values from each request.
 */
package com.telvilia.mobile.common.malfunction

import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.network.core.callback.HttpResponseCallback
import com.telvilia.mobile.network.core.error.HttpNetworkError

/**
 * Network 결과를 모니터링 하고자 하는 Callback 을 위해 사용하는 클래스입니다
 */
abstract class MonitoredHttpResponseCallback<T : JsonResponse> @JvmOverloads constructor(
    private val domain: String,
    private val action: String,
    private val requestUrl: String,
    private val postData: Any? = null
) : HttpResponseCallback<T>() {

    /**
     * Every error is reported, classified by MalfunctionManager.toReason.
     */
    override fun onError(error: HttpNetworkError?) {
        MalfunctionManager.report(
            domain = domain,
            operation = action,
            reason = MalfunctionManager.toReason(error),
            detail = error?.message,
            url = requestUrl,
            postData = postData
        )
    }

    override fun onResponse(json: T?) {
        // A null body is reported as ResponseBodyNull and skips the rdata check.
        if (json == null) {
            MalfunctionManager.report(
                domain = domain,
                operation = action,
                reason = MalfunctionReasonType.ResponseBodyNull.toReason(),
                detail = null,
                url = requestUrl,
                postData = postData
            )
            return
        }
        // A body without rdata counts as a server failure, with its rCode as the reason's extra
        // and its rMessage as the detail. Unlike the interceptor, no rCode value is checked here,
        // and exceptions from reporting are not caught.
        if (json.rdata == null) {
            MalfunctionManager.report(
                domain = domain,
                operation = action,
                reason = MalfunctionReasonType.InternalServerError.toReasonWithExtra(json.getrCode()),
                detail = "rMessage=${json.getrMessage()}",
                url = requestUrl,
                postData = postData
            )
        }
    }
}
