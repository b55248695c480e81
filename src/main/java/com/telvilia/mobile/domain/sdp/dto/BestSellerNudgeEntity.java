/*
 * Entity tagged TYPE_BEST_SELLER_NUDGE, whose item is a BestSellerNudgeItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_BEST_SELLER_NUDGE")
public final class BestSellerNudgeEntity extends BaseEntity<BestSellerNudgeItemDTO> {
}
