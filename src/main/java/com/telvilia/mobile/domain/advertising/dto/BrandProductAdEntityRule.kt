/*
 * Reports brand product ad content for checking, but only when the entity is a
 * BrandProductAdEntity and the rule is enabled for BRAND_PRODUCT_AD. It records a title and icon
 * label for each product sub creative, keyed by vendor item id, and sends them under the entity's
 * layout name.
 */
package com.telvilia.mobile.domain.advertising.dto

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.malfunction.EcommerceEntityRule
import com.telvilia.mobile.common.malfunction.EcommerceRuleAvailableVersion
import com.telvilia.mobile.common.malfunction.EcommerceSubLevelBuilder

class BrandProductAdEntityRule : EcommerceEntityRule {
    override fun check(entity: CommonListEntity, dataVO: DealListVO?) {
        if (entity !is BrandProductAdEntity) return
        if (!EcommerceRuleAvailableVersion.isEntityAvailable("BRAND_PRODUCT_AD")) {
            return
        }

        val subLevelBuilder = EcommerceSubLevelBuilder()
        entity.subCreatives.forEach {
            // Sub creatives of any type other than PRODUCT, such as CTA, add nothing.
            if (it.type != "PRODUCT") return@forEach

            val displayItemData = DisplayItemData(it.displayItem)

            subLevelBuilder.addTitle(displayItemData.vendorItemId, subLevelBuilder.getTextByType(it.titleAttr, "text"))
            subLevelBuilder.addImage(displayItemData.vendorItemId, displayItemData.iconLabel)
        }

        // This is sent even when no product was added, and the layout name follows
        // getCommonViewType, so unmapped view types report BRAND_PRODUCT_AD.
        subLevelBuilder.buildAndSend(
            pageType = "BRAND_PRODUCT_AD",
            layoutName = entity.getCommonViewType().value()
        )
    }
}
