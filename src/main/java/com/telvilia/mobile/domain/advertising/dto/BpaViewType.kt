/*
 * Lists ad view kinds and maps each one to a CommonViewType. The productId argument is checked
 * before the constant itself, so a matching productId decides the result whichever constant is
 * called.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.common.dto.widget.CommonViewType

enum class BpaViewType {
    BRAND_PRODUCT_AD_CTA,
    BPA_BELOW_AD_TEXT,
    BRAND_PRODUCT_AD_CARD_BANNER,
    BRAND_PRODUCT_AD_CARD_BANNER_MEDIUM,
    BRAND_PRODUCT_AD_CARD_BANNER_HUGE,
    BRAND_PRODUCT_AD_CARD_BANNER_SINGLE,
    BPA_FULL_SIZE_IMAGE,
    SSDA_IMAGE_BANNER,
    SSDA_IMAGE_BANNER_SINGLE;

    /**
     * The productId match is exact and case-sensitive: "BPA" or "CTA" wins first, and otherwise
     * the constant decides. BRAND_PRODUCT_AD_CTA and BPA_BELOW_AD_TEXT have no branch of their
     * own, so BRAND_PRODUCT_AD_CTA.toCommonViewType(null) falls through to
     * BRAND_PRODUCT_AD_SUB_CREATIVE_LARGE.
     */
    fun toCommonViewType(productId: String?) = when {
        productId == "BPA" -> CommonViewType.BRAND_PRODUCT_AD_MAIN_CREATIVE_E
        productId == "CTA" -> CommonViewType.BRAND_PRODUCT_AD_CTA
        this == BRAND_PRODUCT_AD_CARD_BANNER -> CommonViewType.BRAND_PRODUCT_AD_CARD_BANNER
        this == BRAND_PRODUCT_AD_CARD_BANNER_SINGLE -> CommonViewType.BRAND_PRODUCT_AD_CARD_BANNER_SINGLE
        this == BPA_FULL_SIZE_IMAGE -> CommonViewType.BPA_FULL_SIZE_IMAGE
        this == SSDA_IMAGE_BANNER -> CommonViewType.SSDA_IMAGE_BANNER
        this == SSDA_IMAGE_BANNER_SINGLE -> CommonViewType.SSDA_IMAGE_BANNER_SINGLE
        // MEDIUM and HUGE card banners map to SUB_CREATIVE types, not to types with matching
        // names.
        this == BRAND_PRODUCT_AD_CARD_BANNER_MEDIUM -> CommonViewType.BRAND_PRODUCT_AD_SUB_CREATIVE_MEDIUM
        this == BRAND_PRODUCT_AD_CARD_BANNER_HUGE -> CommonViewType.BRAND_PRODUCT_AD_SUB_CREATIVE_HUGE
        else -> CommonViewType.BRAND_PRODUCT_AD_SUB_CREATIVE_LARGE
    }
}
