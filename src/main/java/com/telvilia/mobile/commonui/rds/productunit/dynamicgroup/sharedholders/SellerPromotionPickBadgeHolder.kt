/*
 * Default extension functions decide and apply a seller-promotion pick badge on a
 * SellerPromotionPickBadgeViewContainer for two item types. A DisplayItemVO qualifies when
 * sellerPromotionPickIconUrl is non-null and non-empty and isPreOrderWithoutText() is false. A
 * ProductUnitDisplayItemVO qualifies when the URL is non-empty and isPreOrderFinished is false.
 * Each update either passes the URL with a sold-out flag or hides the badge.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders

import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDisplayItemVO
import com.telvilia.mobile.commonui.rds.productunit.extension.isImprovedSoldOut
import com.telvilia.mobile.commonui.rds.productunit.extension.isPreOrderWithoutText

interface SellerPromotionPickBadgeHolder {
    fun DisplayItemVO.hasSellerPromotionPickBadge(): Boolean {
        return !this.sellerPromotionPickIconUrl.isNullOrEmpty()
                && !isPreOrderWithoutText()
    }

    /**
     * The URL is non-nullable on this type, so an empty string is what means no badge.
     */
    fun ProductUnitDisplayItemVO.hasSellerPromotionPickBadge(): Boolean {
        return this.sellerPromotionPickIconUrl.isNotEmpty()
                && !this.isPreOrderFinished
    }

    fun DisplayItemVO.updateSellerPromotionPickBadge(pickBadgeViewContainer: SellerPromotionPickBadgeViewContainer) {
        if (this.hasSellerPromotionPickBadge()) {
            // The null case was already excluded by the check above; let just unwraps the value
            // for the setter.
            this.sellerPromotionPickIconUrl?.let { sellerPromotionPickIconUrl ->
                pickBadgeViewContainer.setSellerPromotionPickBadge(sellerPromotionPickIconUrl, this.isImprovedSoldOut())
            }
        } else {
            pickBadgeViewContainer.hideSellerPromotionPickBadge()
        }
    }

    fun ProductUnitDisplayItemVO.updateSellerPromotionPickBadge(pickBadgeViewContainer: SellerPromotionPickBadgeViewContainer) {
        if (this.hasSellerPromotionPickBadge()) {
            // For this type the sold-out flag is isOOS, where the DisplayItemVO overload calls
            // isImprovedSoldOut().
            pickBadgeViewContainer.setSellerPromotionPickBadge(this.sellerPromotionPickIconUrl, this.isOOS)
        } else {
            pickBadgeViewContainer.hideSellerPromotionPickBadge()
        }
    }
}
