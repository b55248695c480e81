/*
 * Carries optional display settings for one product in a widget list, such as themes, margins,
 * borders, a top tag and price info. Five of its fields can also be read by string key through
 * get, which maps each key constant in the companion object to one field and returns null for any
 * other key.
 */
package com.telvilia.mobile.domain.mlp.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.mlp.WidgetAdditionalInfo
import com.telvilia.mobile.common.dto.product.displayitem.ProductDynamicDataProvider
import com.telvilia.mobile.common.dto.product.displayitem.TwoPriceInfoVO
import com.telvilia.mobile.common.dto.widget.BorderVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.foundation.dto.VO

data class MlpProductDynamicData(
        val progressBarTheme: String? = null,
        val pddTheme: String? = null,
        val minHeight: Int? = null,
        val filter: WidgetAdditionalInfo? = null,
        val decoration: MlpCustomizedDecoration? = null,
        val socialProofInfo: MlpSocialProofInfoVO? = null,
        // 클릭되었을 때 다음 상품 추천 위젯을 호출하기 위한 URL
        val recommendWidgetUrlAfterClick: String? = null,
        val productContentMargin: MarginVO? = null,
        val thumbnailBorder: BorderVO? = null,
        val productAttributeFlexbox: FlexBoxVO? = null,
        val topTag: MlpProductTopTagVO? = null,
        val conditionalLowestPriceInfo: List<RichTextItemVO<*>>? = null,
        val twoPriceInfo: TwoPriceInfoVO? = null,
        var pricingDeliveryBadge: ImageVO? = null

) : ProductDynamicDataProvider, VO {

    /**
     * An unknown key and a known key whose field is unset both return null, so the result alone
     * cannot tell them apart.
     */
    override fun get(key: String): Any?{
        return when (key) {
            KEY_TWO_PRICE_INFO -> twoPriceInfo
            KEY_PRODUCT_ATTRIBUTE_FLEXBOX -> productAttributeFlexbox
            KEY_CONDITIONAL_LOWEST_PRICE_INFO -> conditionalLowestPriceInfo
            KEY_PDD_THEME -> pddTheme
            // This key's string is "deliveryBadge", not the field name pricingDeliveryBadge, and
            // it is the only field declared as var.
            KEY_PRICE_DELIVERY_BADGE -> pricingDeliveryBadge
            else -> null
        }
    }

    companion object {
        const val KEY_CONDITIONAL_LOWEST_PRICE_INFO = "conditionalLowestPriceInfo"
        const val KEY_TWO_PRICE_INFO = "twoPriceInfo"
        const val KEY_PRODUCT_ATTRIBUTE_FLEXBOX = "productAttributeFlexbox"
        const val KEY_PDD_THEME = "pddTheme"
        const val KEY_PRICE_DELIVERY_BADGE = "deliveryBadge"
    }
}
