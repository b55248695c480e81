/*
 * Tags the entity TYPE_TOGGLE_FOR_DELIVERY_FEE_INCLUDED_UNIT_PRICE and fixes its BaseEntity type
 * argument to ToggleForDeliveryFeeIncludedUnitPriceDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_TOGGLE_FOR_DELIVERY_FEE_INCLUDED_UNIT_PRICE")
public final class ToggleForDeliveryFeeIncludedUnitPriceEntity extends BaseEntity<ToggleForDeliveryFeeIncludedUnitPriceDTO> {
}
