/*
 * Defines the contract for loading cached HTML from an offline bundle as a SingleUseCase. A
 * Request names the bundle and carries an optional url. Response is sealed, so callers must handle
 * both cases: Success, with the content string and a local config if one exists, and Failed, with
 * a message and an optional config state.
 */
package com.telvilia.mobile.domain.webview.common.cache

import com.telvilia.mobile.domain.webview.common.cache.dto.OfflineBundleConfig
import com.telvilia.mobile.domain.webview.common.cache.dto.OfflineBundleConfigState
import com.telvilia.mobile.domain.webview.common.cache.dto.WebOfflineBundleName
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

internal interface LoadCachedHtmlUseCase :
    SingleUseCase<LoadCachedHtmlUseCase.Request, LoadCachedHtmlUseCase.Response> {

    /**
     * url is nullable, so implementations must handle a request that names only the bundle.
     */
    data class Request(
        val offlineBundleName: WebOfflineBundleName,
        val url: String?,
    ) : UseCaseContract.Request

    sealed interface Response : UseCaseContract.Response {
        data class Success(
            val data: String,
            val localOfflineBundleConfig: OfflineBundleConfig?,
        ) : Response

        data class Failed(
            val message: String,
            val offlineBundleConfigState: OfflineBundleConfigState?,
        ) : Response
    }
}
