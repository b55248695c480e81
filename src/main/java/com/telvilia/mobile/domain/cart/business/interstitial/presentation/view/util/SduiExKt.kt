@file:JvmName("SduiExKt")

package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductUnitSduiVO
import com.telvilia.mobile.commonui.rds.productunit.extension.getSdui2
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity

/**
 * Returns the SDUI of the entity, taking it directly from a [CartInterstitialProductEntity].
 */
fun CommonListEntity.toProductUnitSdui(): ProductUnitSduiVO {
    // A CartInterstitialProductEntity already holds its sdui, so getSdui2 is only used for other
    // entity types.
    return if (this is CartInterstitialProductEntity) this.sdui else this.getSdui2()
}
