/*
 * Entity tagged TYPE_PRODUCT_DETAIL_DELIVERY_BENEFIT, whose item is a DeliveryBenefitItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_PRODUCT_DETAIL_DELIVERY_BENEFIT")
public final class DeliveryBenefitEntity extends BaseEntity<DeliveryBenefitItemDTO> {
}
