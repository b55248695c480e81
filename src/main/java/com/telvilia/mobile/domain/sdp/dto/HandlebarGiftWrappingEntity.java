/*
 * Entity tagged "TYPE_HB_GIFT_WRAPPING" whose item type is HandlebarGiftWrappingItemDTO, adding no
 * members.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_HB_GIFT_WRAPPING")
public final class HandlebarGiftWrappingEntity extends BaseEntity<HandlebarGiftWrappingItemDTO> {
}
