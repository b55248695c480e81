/*
 * Declares the contract for loading a media viewer's gallery page. Params carries paging state,
 * identifiers, the current contents, buttons and the filter layout. Result returns the updated
 * contents along with paging, offset and position details.
 */
package com.telvilia.mobile.domain.review.domain.usecase.mediaviewer

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMetaDataVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.platform.rds.theme.Theme

interface LoadMediaViewerGalleryUseCase :
    SingleUseCase<LoadMediaViewerGalleryUseCase.Params, LoadMediaViewerGalleryUseCase.Result> {
    /**
     * Fields from interceptors onward have defaults, so callers may omit them. reviewItemId
     * defaults to 0, isAiRankedContent to false, and interceptors, theme and cateCode2 to null.
     */
    data class Params(
        val isFirstLoad: Boolean,
        val pageIndex: Int,
        val productId: String?,
        val vendorItemId: String?,
        val reviewId: String?,
        val contents: List<Any>,
        val contentUrl: String?,
        val pageFrom: String?,
        val nextPageParam: String?,
        val sourceType: String?,
        val reviewExtraParams: String?,
        val filterOptionsSDUI: UDynamicLayoutVO?,
        val vendorItemIds: String?,
        val isFromFilterOption: Boolean,
        val bottomButtonList: List<Any>,
        val interceptors: List<String>? = null,
        val theme: Theme? = null,
        val reviewItemId: Int = 0,
        val isAiRankedContent: Boolean = false,
        val cateCode2: Int? = null
    )

    /**
     * Only contents is required. attachmentOffset and position default to -1 when left unset,
     * nextPageParam and metaData to null, and bottomButtonList to an empty list.
     */
    data class Result(
        val contents: List<Any>,
        val metaData: ReviewMetaDataVO? = null,
        val attachmentOffset: Int = -1,
        val position: Int = -1,
        val nextPageParam: String? = null,
        val bottomButtonList: List<Any> = emptyList(),
        val filterOptionsSDUI: UDynamicLayoutVO? = null,
        val cateCode2: Int? = null
    )
}
