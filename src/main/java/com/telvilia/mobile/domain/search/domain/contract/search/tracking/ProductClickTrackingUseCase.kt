/*
 * Declares the contract for tracking a click on a product in a search listing. It has two entry
 * points: one takes the search context bundled in RequestParams, the other takes the same values
 * as separate arguments.
 */
package com.telvilia.mobile.domain.search.domain.contract.search.tracking

import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.foundation.arch.UseCase

public interface ProductClickTrackingUseCase: UseCase {
    operator fun invoke(listItem: ListItemEntity, requestParams: RequestParams)

    /**
     * Here extraMap is a String, while RequestParams holds it as a Map.
     */
    operator fun invoke(listItem: ListItemEntity, keyword: String?, searchCount: String, selectedFilterString: String, matchedCount: Int, campaignId: String?, isLoyaltyMember: Boolean, searchViewType: String?, keywordType: String?, extraMap: String?)

    /**
     * searchCount is text but matchedCount is an Int.
     */
    data class RequestParams(
        val keyword: String?,
        val searchCount: String,
        val selectedFilterString: String,
        val matchedCount: Int,
        val campaignId: String?,
        val isLoyaltyMember: Boolean,
        val searchViewType: String?,
        val keywordType: String?,
        val extraMap: Map<*, *>?)
}
