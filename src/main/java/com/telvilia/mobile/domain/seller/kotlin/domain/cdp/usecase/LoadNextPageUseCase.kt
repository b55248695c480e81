/*
 * Forwards a page request's four fields, in order, to the repository's next-page load and returns
 * that call's result directly.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.usecase

import com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data.PageRepository

class LoadNextPageUseCase(
    private val repository: PageRepository
) : LoadPageUseCase {

    override fun invoke(params: LoadPageUseCase.Request) = with(params) {
        repository.loadNextPage(requestUri, collectionId, nextPageKey, vendorId)
    }
}
