/*
 * Contract for a single-shot load of one review video page with its ad data, keyed by product,
 * page and display settings.
 */
package com.telvilia.mobile.domain.review.domain.usecase.videogallery

import com.telvilia.mobile.domain.review.dto.ReviewVideoListWithAdVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.platform.rds.theme.Theme

interface LoadVideoListUseCase : SingleUseCase<LoadVideoListUseCase.Params, ReviewVideoListWithAdVO> {
    /**
     * Only pageIndex is non-nullable; the other seven fields may be null.
     */
    data class Params(
        val productId: String?,
        val vendorItemId: String?,
        val pageIndex: Int,
        val rolCode: String?,
        val market: String?,
        val nextPageParam: String?,
        val reviewExtraParams: String?,
        val theme: Theme?,
    )
}
