/*
 * Declares the request and result types for a wish list share that can carry affiliate marketing
 * data and the user's acceptance choice.
 */
package com.telvilia.mobile.domain.wish.domain

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface OpenShareWithOptionUseCase :
    SingleUseCase<OpenShareWithOptionUseCase.Param, ShareVO> {
    /**
     * The affiliate object may be null. When it is null, isAccept has no effect on the ShareVO
     * that is built.
     */
    data class Param(
        val affiliateMarketingVO: AffiliateMarketingVO?,
        val message: String?,
        val isAccept: Boolean,
        val landingType: String?,
        val shareSource: String?,
        val traceId: String?,
        val shareCheckBoxState: Set<CommonListEntity>
    ) : UseCaseContract.Request
}
