/*
 * Maps the network error category passed to onError onto a malfunction reason and reports it
 * through MalfunctionManager, along with the domain, action, request URL and optional post data
 * fixed at construction.
 */
package com.telvilia.mobile.domain.sdp.common.model

import com.telvilia.mobile.common.malfunction.MalfunctionManager
import com.telvilia.mobile.common.malfunction.MalfunctionReasonType

open class MonitoredErrorCallback @JvmOverloads constructor(
        private val domain: String?,
        private val action: String?,
        private val requestUrl: String?,
        private val postData: Any? = null
) : ErrorCallback {
    override fun onError(code: String?, message: String?, networkErrorType: SdpNetworkHelper.NetworkErrorType) {
        // Auth and server errors share one HTTP status reason that carries the response code, and
        // a business error also keeps the code under an internal server error reason.
        val reason = when (networkErrorType) {
            SdpNetworkHelper.NetworkErrorType.AuthError,
            SdpNetworkHelper.NetworkErrorType.ServerError -> MalfunctionReasonType.HttpStatusError.toReasonWithExtra(code)
            SdpNetworkHelper.NetworkErrorType.ParseError -> MalfunctionReasonType.ParseError.toReason()
            SdpNetworkHelper.NetworkErrorType.TimeoutError -> MalfunctionReasonType.Timeout.toReason()
            SdpNetworkHelper.NetworkErrorType.ConnectionError -> MalfunctionReasonType.ConnectionError.toReason()
            SdpNetworkHelper.NetworkErrorType.BusinessError -> MalfunctionReasonType.InternalServerError.toReasonWithExtra(code)
            SdpNetworkHelper.NetworkErrorType.Unknown -> MalfunctionReasonType.Unknown.toReason()
        }
        // The message is prefixed with rMessage=, so a null message is reported as rMessage=null.
        MalfunctionManager.report(domain, action, reason, "rMessage=$message", requestUrl, postData)
    }
}
