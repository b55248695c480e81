/*
 * Holds layout settings for a product unit, including per-view-type orders of display groups.
 * getDynamicGroupList resolves the order for one view type, uses a built-in default when none is
 * configured, and hands back a mutable copy.
 */
package com.telvilia.mobile.common.dto.rds.productunit

import com.telvilia.mobile.common.dto.rds.ProductUnitStyleSet
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * All properties are nullable vars defaulting to null, so an empty instance is valid.
 */
data class ProductUnitLayoutInfoVO(
        var styleSet: ProductUnitStyleSet? = null,
        var dynamicGroupList: Map<String, List<RdsGroupType>>? = null,
        var pinItemInfoVO: PinItemInfoVO? = null,
        var style: StyleVO? = null
) : VO {
    companion object {
        // default list, 반드시 여기에만 추가해주시기 바랍니다.
        private val DEFAULT_GROUP_ORDER: List<RdsGroupType> = listOf<RdsGroupType>(
                RdsGroupType.TOP_BADGE,
                RdsGroupType.DISCOUNT_LABEL,
                RdsGroupType.BRAND_LINK,
                RdsGroupType.MY_SHOP_LINK,
                RdsGroupType.TITLE,
                RdsGroupType.SUB_TITLE,
                RdsGroupType.PROMOTION_TIMER,
                RdsGroupType.PRICING,
                RdsGroupType.PRICE_UNIT_INFO,
                RdsGroupType.SUB_PRICING,
                RdsGroupType.DISCOUNT_BADGE,
                RdsGroupType.DISCOUNT_BADGE_V2,
                RdsGroupType.DISCOUNT_RATE,
                RdsGroupType.DELIVERY_BADGE,
                RdsGroupType.FREE_SHIPPING_PRICE_INFO,
                RdsGroupType.PDD,
                RdsGroupType.WOW_MEMBER_BENEFITS,
                RdsGroupType.SNS,
                RdsGroupType.OOS,
                RdsGroupType.FREE_DELIVERY_DETAILS,
                RdsGroupType.USED_PRODUCT,
                RdsGroupType.DELIVERY_TAG_LIST,
                RdsGroupType.STAR_RATING,
                RdsGroupType.BENEFITS,
                RdsGroupType.BOTTOM_BUTTON,
                RdsGroupType.VIEW_SIMILAR_PRODUCTS
        )
    }

    /**
     * Keys are matched against commonViewType.toString(), so map keys must equal that string form.
     */
    fun getDynamicGroupList(commonViewType: CommonViewType): MutableList<RdsGroupType> {
        // A null map or a missing key falls back to DEFAULT_GROUP_ORDER; an empty list stored
        // under the key stays empty.
        val res = dynamicGroupList?.get(commonViewType.toString()) ?: DEFAULT_GROUP_ORDER
        // Copying lets callers edit the result without touching the stored list or the shared
        // default.
        return res.toMutableList()
    }
}
