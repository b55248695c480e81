/*
 * Entity tagged "TYPE_INSURANCE_RECOMMEND_OPTIONS" whose item type is
 * InsuranceRecommendOptionsItemDTO, adding no members to BaseEntity.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_INSURANCE_RECOMMEND_OPTIONS")
public final class InsuranceRecommendOptionsEntity extends BaseEntity<InsuranceRecommendOptionsItemDTO> {
}
