/*
 * Default extension functions decide whether an item shows a pick badge and then apply it to a
 * PickBadgeViewContainer. A DisplayItemVO qualifies when pickIconUrl is non-null and non-empty and
 * isPreOrderWithoutText() is false. A ProductUnitDisplayItemVO qualifies when its URL is non-empty
 * and isPreOrderFinished is false. Each update either sets the URL with a sold-out flag or hides
 * the badge.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders

import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDisplayItemVO
import com.telvilia.mobile.commonui.rds.productunit.extension.isImprovedSoldOut
import com.telvilia.mobile.commonui.rds.productunit.extension.isPreOrderWithoutText

interface PickBadgeHolder {
    fun DisplayItemVO.hasPickBadge(): Boolean {
        return !this.pickIconUrl.isNullOrEmpty()
                && !isPreOrderWithoutText()
    }

    fun ProductUnitDisplayItemVO.hasPickBadge(): Boolean {
        return this.pickIconUrl.isNotEmpty()
                && !this.isPreOrderFinished
    }

    fun DisplayItemVO.updatePickBadge(pickBadgeViewContainer: PickBadgeViewContainer) {
        if (this.hasPickBadge()) {
            // hasPickBadge has already rejected a null URL, so let only narrows the nullable type
            // for the call.
            this.pickIconUrl?.let { pickIconUrl ->
                pickBadgeViewContainer.setPickBadge(pickIconUrl, this.isImprovedSoldOut())
            }
        } else {
            pickBadgeViewContainer.hidePickBadge()
        }
    }

    fun ProductUnitDisplayItemVO.updatePickBadge(pickBadgeViewContainer: PickBadgeViewContainer) {
        if (this.hasPickBadge()) {
            pickBadgeViewContainer.setPickBadge(this.pickIconUrl, this.isOOS)
        } else {
            pickBadgeViewContainer.hidePickBadge()
        }
    }
}
