/*
 * Builds a wish list ShareVO that affiliate data can redirect. The helper builds the base object
 * with an empty link and no notice, then any AffiliateMarketingVO overwrites URLs and options
 * according to isAccept.
 */
package com.telvilia.mobile.domain.wish.domain

import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO
import com.telvilia.mobile.domain.share.common.url.ProductSharePageUrlParamsBuilder
import com.telvilia.mobile.domain.wish.util.createProductShareVO

import io.reactivex.rxjava3.core.Single

class OpenShareWithOptionUseCaseImpl (
    private val productSharePageUrlParamsBuilder: ProductSharePageUrlParamsBuilder,
    private val resourceWrapper: ResourceWrapper
):OpenShareWithOptionUseCase{
    override fun invoke(params: OpenShareWithOptionUseCase.Param): Single<ShareVO> {
        val shareVO = createProductShareVO(
            params.message,
            "",
            null,
            params.shareCheckBoxState,
            productSharePageUrlParamsBuilder,
            resourceWrapper
        )

        params.affiliateMarketingVO?.apply {
            // When the user has not accepted, url, webUrl and marketingLink all take the URL for
            // unaccepted users.
            if (!params.isAccept) {
                shareVO.url = landingUrlForUnaccepted
                shareVO.webUrl = landingUrlForUnaccepted
                shareVO.marketingLink = landingUrlForUnaccepted
            } else {
                // Options are copied only when the status is neither empty nor OPT-OUT. For
                // example, a status of "OPT-OUT" leaves the helper's options in place.
                if (agreementDetailStatus.isNotEmpty() && "OPT-OUT" != agreementDetailStatus) {
                    shareVO.options = options
                }
                // When landingUrl is null or empty, the helper's URLs stay unchanged.
                if (!landingUrl.isNullOrEmpty()) {
                    shareVO.url = landingUrl
                    shareVO.webUrl = landingUrl
                    shareVO.marketingLink = landingUrl
                }
            }
            // These three fields are copied in both branches whenever the affiliate object is
            // present.
            shareVO.defaultOptionOn = defaultOptionOn
            shareVO.storeOption = isStoreOption
            shareVO.viewType = viewType

        }

        shareVO.landingType = params.landingType
        shareVO.shareSource = params.shareSource
        shareVO.domain = "wish"
        shareVO.pageName = "wishlist"
        shareVO.traceId = params.traceId

        return Single.just(shareVO)
    }
}
