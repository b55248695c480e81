/*
 * Groups the optional badge items of several kinds with an item sequence and a payload map. Every
 * field defaults to null, so an instance can carry any subset of them.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO

data class ProductRollingBadgesItemDTO(
        val socialTextProofItems: List<SocialTextProofItem>? = null,
        val lightningDealBannerItem: LightningDealBannerItemDTO? = null,
        val timeCountDownBannerItem: TimeCountDownBannerDTO? = null,
        val cAvenueTrustItem: FlexBoxVO? = null,
        val premiumItems: List<ProductDetailFlexBoxItemDTO>? = null,
        val itemSequence: List<String>? = null,
        val payload: Map<String, Any>? = null
) : BaseItemDTO()
