/*
 * Defines the contract for loading one page of a media viewer list, pairing a request type with a
 * response type under SingleUseCase. Params carry paging state and identifiers in, and Result
 * returns page contents, the next-page cursor, offsets and layout pieces.
 */
package com.telvilia.mobile.domain.review.domain.usecase.mediaviewer

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMetaDataVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.platform.rds.theme.Theme

interface LoadMediaViewerListUseCase :
    SingleUseCase<LoadMediaViewerListUseCase.Params, LoadMediaViewerListUseCase.Result> {

    /**
     * Offsets here are Long? while Result reports them as Int, so a caller moving Result values
     * into the next request must widen them. The last three fields default, so older call sites
     * can omit them.
     */
    data class Params(
        val isFirstLoad: Boolean,
        val pageIndex: Int,
        val nextPageKey: String?,
        val productId: String?,
        val vendorItemId: String?,
        val reviewId: String?,
        val reviewItemId: Int,
        val viewerFrom: String?,
        val attachmentOffset: Long?,
        val lastAttachmentOffset: Long?,
        val viewerExtraParam: String?,
        val sortBy: String,
        val sourceType: String?,
        val reviewExtraParams: String?,
        val vendorItemIds: String? = null,
        val interceptors: List<Pair<String, String>>? = null,
        val theme: Theme? = null,
    )


    /**
     * Any field that is not set keeps its default: -1 for attachmentOffset, position and
     * lastAttachmentOffset, and an empty bottomButtonList. continueLoading is nullable, so callers
     * must handle null separately from false.
     */
    data class Result(
        val contents: List<Any>,
        val nextPageKey: String? = null,
        val metaData: ReviewMetaDataVO? = null,
        val attachmentOffset: Int = -1,
        val position: Int = -1,
        val lastAttachmentOffset: Int = -1,
        val viewerExtraParam: String? = null,
        val continueLoading: Boolean? = false,
        val bottomButtonList: List<UDynamicLayoutVO> = emptyList(),
        val filterOptionsSDUI: UDynamicLayoutVO? = null,
        val isAiRankedContent: Boolean = false,
        val cateCode2: Int? = null,
    )
}
