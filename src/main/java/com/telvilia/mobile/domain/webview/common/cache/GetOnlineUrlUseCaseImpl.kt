/*
 * Passes the string unchanged to the repository's getOfflineBundleInfoState and returns its
 * OfflineBundleConfigState as is.
 */
package com.telvilia.mobile.domain.webview.common.cache

import com.telvilia.mobile.domain.webview.common.cache.dto.OfflineBundleConfigState

internal class GetOnlineUrlUseCaseImpl(
    private val repository: WebResourceRepository,
) : GetOnlineUrlUseCase {

    override fun invoke(params: String): OfflineBundleConfigState =
        repository.getOfflineBundleInfoState(params)

}
