/*
 * Describes a cart promotion banner: flex-box content, exposure strategy, the cart item or items
 * it concerns, and a view type.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.foundation.dto.VO

data class CartPromotionBannerVO(
    val content: FlexBoxVO? = null,
    val exposureStrategy: ExposureStrategyVO? = null,
    val cartItemId:Long? = null,
    val cartItemIds:List<Long>? = null,
    val viewType : String? = VIEW_TYPE_SOON_TO_END_PROMOTION
) : VO {
    /**
     * The two view-type values this banner knows.
     */
    companion object {
        const val VIEW_TYPE_SOON_TO_END_PROMOTION = "TYPE_SOON_TO_END_PROMOTION"
        const val VIEW_TYPE_SOLD_OUT_SOON = "TYPE_SOLD_OUT_SOON"
    }
}
