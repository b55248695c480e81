/*
 * Declares the request and result types for a use case that turns share details from the wish list
 * into a ShareVO.
 */
package com.telvilia.mobile.domain.wish.domain

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.MessageDescriptionVO
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface OpenShareUseCase :
    SingleUseCase<OpenShareUseCase.Param, ShareVO> {
    /**
     * Every field except shareCheckBoxState is nullable, so callers can leave the link, notice or
     * tracking values out, while the check box set must be given even if empty.
     */
    data class Param(
        val marketingLink: String?,
        val message: String?,
        val noticeMessage: MessageDescriptionVO?,
        val landingType: String?,
        val shareSource: String?,
        val traceId: String?,
        val shareCheckBoxState: Set<CommonListEntity>
    ) : UseCaseContract.Request
}
