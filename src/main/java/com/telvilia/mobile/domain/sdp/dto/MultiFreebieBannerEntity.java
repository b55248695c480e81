/*
 * Entity tagged "TYPE_PRODUCT_MULTI_FREEBIE_BANNER" whose item type is MultiFreebieBannerItemDTO,
 * adding no members.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_PRODUCT_MULTI_FREEBIE_BANNER")
public final class MultiFreebieBannerEntity extends BaseEntity<MultiFreebieBannerItemDTO> {
}
