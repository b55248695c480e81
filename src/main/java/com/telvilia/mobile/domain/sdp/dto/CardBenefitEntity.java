/*
 * Entity tagged TYPE_CARD_BENEFIT_INFO, whose item is a CardBenefitItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_CARD_BENEFIT_INFO")
public final class CardBenefitEntity extends BaseEntity<CardBenefitItemDTO> {
}
