/*
 * Entity tagged "TYPE_INSURANCE_RECOMMEND_DES" whose item type is InsuranceRecommendDesItemDTO,
 * adding no members to BaseEntity.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_INSURANCE_RECOMMEND_DES")
public final class InsuranceRecommendDesEntity extends BaseEntity<InsuranceRecommendDesItemDTO> {
}
