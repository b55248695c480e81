/*
 * Entity tagged "TYPE_GIFT_WRAPPING_INFO" whose item type is GiftWrappingDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_GIFT_WRAPPING_INFO")
public final class GiftWrappingEntity extends BaseEntity<GiftWrappingDTO> {
}
