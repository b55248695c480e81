/*
 * Entity over ProductDetailCCItemDTO, tagged through SdpEntityType, adding no members to
 * BaseEntity.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_COUPANG_CARE_INSURANCE_VERTICAL")
public final class ProductDetailCoupangCareInsuranceEntity extends BaseEntity<ProductDetailCCItemDTO> {
}
