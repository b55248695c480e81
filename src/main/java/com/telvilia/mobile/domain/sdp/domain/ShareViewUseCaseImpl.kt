/*
 * Passes the URL, optional params and share context unchanged to the share repository's marketing
 * link request. Null params or context are not checked here.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.domain.sdp.data.repository.ShareRepository
import com.telvilia.mobile.domain.sdp.dto.ShareContext

internal class ShareViewUseCaseImpl(private val repository: ShareRepository) : ShareViewUseCase {
    override fun invoke(url: String, params: Map<*, *>?, shareContext: ShareContext?) =
        repository.requestMarketingLink(url, params, shareContext)
}
