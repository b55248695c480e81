/*
 * Turns a request's error or its response into malfunction reports for one fixed domain and
 * action. Each hook runs the parent's handling first, then builds a reason and hands it to
 * MalfunctionManager.report along with the request's URL and post data. An exception thrown while
 * reporting is wrapped and logged to Crashlytics, so it never escapes the callback.
 */
package com.telvilia.mobile.common.malfunction

import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.json.JsonBase
import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.network.HttpRequestVO
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.network.core.error.HttpNetworkError

/**
 * CoreNetwork Interceptor를 구현한 클래스 입니다
 */
class MalfunctionHttpInterceptor<T>(
    private val domain: String,
    private val action: String
) : Interceptor<T>() {

    override fun onError(error: HttpNetworkError?, httpRequestVO: HttpRequestVO?) {
        super.onError(error, httpRequestVO)
        try {
            // A null error is still reported, as Unknown, and the error message becomes the
            // detail.
            MalfunctionManager.report(
                domain = domain,
                operation = action,
                reason = MalfunctionManager.toReason(error),
                detail = error?.message,
                url = httpRequestVO?.url,
                postData = httpRequestVO?.postData
            )
        } catch (e: Exception) {
            // The wrapper names which hook failed and keeps the original exception as its cause.
            ModuleManager.get(CrashlyticsWrapper::class.java).logException(
                RuntimeException("MalfunctionHttpInterceptor onError", e)
            )
        }
    }

    override fun onResponse(response: T?, httpRequestVO: HttpRequestVO?) {
        super.onResponse(response, httpRequestVO)
        try {
            // An empty body is reported as ResponseBodyNull and ends the checks.
            if (response == null) {
                MalfunctionManager.report(
                    domain = domain,
                    operation = action,
                    reason = MalfunctionReasonType.ResponseBodyNull.toReason(),
                    detail = null,
                    url = httpRequestVO?.url,
                    postData = httpRequestVO?.postData
                )
                return
            }

            // A JsonResponse is judged only by its rdata and never reaches the JsonBase branch,
            // and any other response type is not checked at all.
            when (response) {
                is JsonResponse -> {
                    // Missing rdata is reported as InternalServerError with rCode as the extra, so
                    // rCode E100 gives the reason text InternalServerError:E100.
                    if (response.rdata == null) {
                        MalfunctionManager.report(
                            domain = domain,
                            operation = action,
                            reason = MalfunctionReasonType.InternalServerError.toReasonWithExtra(response.getrCode()),
                            detail = "rMessage=${response.getrMessage()}",
                            url = httpRequestVO?.url,
                            postData = httpRequestVO?.postData
                        )
                    }
                }
                is JsonBase -> {
                    // For a JsonBase, every rCode other than RET0000, including null, is reported
                    // the same way, with the server message as the detail.
                    if ("RET0000" != response.getrCode()) {
                        MalfunctionManager.report(
                            domain = domain,
                            operation = action,
                            reason = MalfunctionReasonType.InternalServerError.toReasonWithExtra(response.getrCode()),
                            detail = "rMessage=${response.getrMessage()}",
                            url = httpRequestVO?.url,
                            postData = httpRequestVO?.postData
                        )
                    }
                }
            }
        } catch (e: Exception) {
            ModuleManager.get(CrashlyticsWrapper::class.java).logException(
                RuntimeException("MalfunctionHttpInterceptor onResponse", e)
            )
        }
    }
}
