/*
 * Opens the product detail flow for a tapped product banner. dispatch ignores any action that is
 * not a ProductBannerEntity. For a banner, it wraps the entity in DisplayItemData and copies its
 * source type and search ID into the ExtraDTO. It then reads the navigation parameters from that
 * DTO and passes them, with the banner's display item, to SdpRemoteIntentBuilder, which starts
 * from the given activity.
 */
package com.telvilia.mobile.domain.home.main.model.interactor

import android.app.Activity

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.domainmodel.product.dispatch.IntentDispatcher
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.Extra
import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.domainmodel.search.FilterQueryStringUtil
import com.telvilia.mobile.common.dto.ActionVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder
import com.telvilia.mobile.foundation.util.StringUtil

/**
 * 상품 배너 액션 처리를 위한 IntentDispatcher 구현체.
 * - ProductBannerEntity인 경우 SdpRemoteIntentBuilder를 사용하여 SDP로 이동
 */
class ProductBannerIntentDispatcher : IntentDispatcher {

    /**
     * Overwrites the DTO in place, so the caller's extra object changes and dispatch later reads
     * the updated values. A null DTO leaves nothing to update.
     */
    private fun applyDisplayItemData(dto: ExtraDTO?, data: DisplayItemData) {
        dto ?: return

        val updatedSourceType = data.sourceInfo.sourceType
        val updatedSearchId = data.searchId

        // Only non-empty values replace the DTO's own. With a DTO sourceType of "A" and a banner
        // sourceType of "B", the result is "B"; an empty banner value keeps "A".
        if (StringUtil.isNotEmpty(updatedSourceType)) {
            dto.sourceType = updatedSourceType
        }

        if (StringUtil.isNotEmpty(updatedSearchId)) {
            dto.searchId = updatedSearchId
        }
    }

    override fun dispatch(activity: Activity, actionVO: ActionVO?, extra: Extra?) {
        if (actionVO is ProductBannerEntity) {
            val displayItemData = DisplayItemData(actionVO as ProductBaseEntity)

            // When extra is not an ExtraDTO, every value read below is null and isHighQuality
            // falls back to true.
            val extraDTO = extra as? ExtraDTO
            applyDisplayItemData(extraDTO, displayItemData)

            val categoryId = extraDTO?.categoryId
            val promoId = extraDTO?.promotionId
            val attrFacetFilterList = extraDTO?.attrFacetFilterList
            val clickedView = extraDTO?.clickedView
            val sourceType = extraDTO?.sourceType
            val campaignId = extraDTO?.campaignId
            val isHighQuality = extraDTO?.isHighQuality ?: true
            val searchId = extraDTO?.searchId

            // The rank index comes from the banner entity, not from the extra data.
            val listPosition = displayItemData.rankIndex
            val filterQueryString = StringUtil.emptyIfNull(FilterQueryStringUtil.toQueryString(attrFacetFilterList))

            val displayItem = actionVO.displayItem
            // Without a display item, no intent is started.
            displayItem?.let {
                SdpRemoteIntentBuilder.fromMap(it)
                    .categoryId(categoryId)
                    .clickedView(clickedView)
                    .filterQuery(filterQueryString)
                    .rankIndex(listPosition)
                    .highQuality(isHighQuality)
                    .sourceType(sourceType)
                    .promotionId(promoId)
                    .campaignId(campaignId)
                    .searchId(searchId)
                    .start(activity)
            }
        }
    }
}
