/*
 * Entity tagged "TYPE_PRODUCT_LIGHTNING_DEAL_BANNER" whose item type is
 * LightningDealBannerItemDTO, adding no members.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_PRODUCT_LIGHTNING_DEAL_BANNER")
public final class LightningDealBannerEntity extends BaseEntity<LightningDealBannerItemDTO> {
}
