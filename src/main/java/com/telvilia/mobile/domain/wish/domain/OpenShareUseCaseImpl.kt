/*
 * Builds the wish list ShareVO. The shared createProductShareVO helper produces the base object
 * from the request, then this class sets the routing and tracking fields on it.
 */
package com.telvilia.mobile.domain.wish.domain

import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.domain.share.common.url.ProductSharePageUrlParamsBuilder
import com.telvilia.mobile.domain.wish.util.createProductShareVO

import io.reactivex.rxjava3.core.Single

class OpenShareUseCaseImpl (
    private val productSharePageUrlParamsBuilder: ProductSharePageUrlParamsBuilder,
    private val resourceWrapper: ResourceWrapper
):OpenShareUseCase{
    override fun invoke(params: OpenShareUseCase.Param): Single<ShareVO> {
        // The helper takes the message before marketingLink, which is the opposite of the order in
        // Param, so keep this order if you edit these arguments.
        val shareVO = createProductShareVO(
            params.message,
            params.marketingLink,
            params.noticeMessage,
            params.shareCheckBoxState,
            productSharePageUrlParamsBuilder,
            resourceWrapper
        )
        shareVO.landingType = params.landingType
        shareVO.shareSource = params.shareSource
        // The domain and pageName are fixed here, whatever the caller passes.
        shareVO.domain = "wish"
        shareVO.pageName = "wishlist"
        shareVO.traceId = params.traceId

        // Single.just wraps an object that is already built, so all the work above runs when
        // invoke is called, not when the Single is subscribed.
        return Single.just(shareVO)
    }
}
