/*
 * Forwards a URL to the repository to fetch the bottom button's web view data, returning its
 * result unchanged.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.domain.sdp.data.repository.BottomButtonWebViewRepository

class BottomButtonWebViewUseCaseImpl(
    private val repository: BottomButtonWebViewRepository,
) : BottomButtonWebViewUseCase {
    override fun invoke(url: String) =
        repository.requestBottomButtonWebViewData(url)
}
