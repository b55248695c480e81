/*
 * Forwards a page request's four fields, in order, to the repository's first-page load and returns
 * that call's result directly.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.usecase

import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data.PageRepository

class LoadFirstPageUseCase(
    private val repository: PageRepository
) : LoadPageUseCase {

    override fun invoke(params: LoadPageUseCase.Request) = with(params) {
        repository.loadFirstPage(requestUri, collectionId, nextPageKey, vendorId)
    }
}
