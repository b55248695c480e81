/*
 * Reads the async request info of the pinned entity in the search result model to drive a
 * similar-products bottom sheet. invoke returns a URL only for the two recognised sheet types.
 * getBottomSheetType returns the raw type without filtering, so it can report a type for which
 * invoke yields null.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.mobile.common.dto.product.AsyncRequestInfoVO
import com.telvilia.mobile.domain.search.data.repository.impl.search.SearchResultModel
import com.telvilia.mobile.domain.search.domain.contract.search.GetSimilarProductsBottomSheetUrlUseCase

class GetSimilarProductsBottomSheetUrlUseCaseImpl(private val searchResultModel: SearchResultModel) :
    GetSimilarProductsBottomSheetUrlUseCase {

    companion object {
        const val SHOW_BOTTOM_SHEET = "showBottomSheet"
        const val SHOW_FULL_SCREEN_BOTTOM_SHEET = "showFullScreenBottomSheet"
    }

    override fun invoke(): String? {
        val asyncRequestInfo = searchResultModel.pinnedEntity?.asyncRequestInfo
        return if (asyncRequestInfo != null) {
            getBottomSheetUrl(asyncRequestInfo)
        } else {
            null
        }
    }

    override fun getBottomSheetType(): String? {
        return searchResultModel.pinnedEntity?.asyncRequestInfo?.type
    }

    private fun getBottomSheetUrl(asyncRequestInfo: AsyncRequestInfoVO): String? {
        // Both sheet types use the same URL; any other type, including null, gives null even when
        // request info exists.
        return when (asyncRequestInfo.type) {
            SHOW_BOTTOM_SHEET -> asyncRequestInfo.getUrl()
            SHOW_FULL_SCREEN_BOTTOM_SHEET -> asyncRequestInfo.getUrl()
            else -> null
        }
    }
}
