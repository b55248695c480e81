/*
 * Entity registered by @SdpEntityType under TYPE_WOW_DELIVERY_OPTION_INFO, parameterized on
 * WowDeliveryOptionDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_WOW_DELIVERY_OPTION_INFO")
public final class WowDeliveryOptionEntity extends BaseEntity<WowDeliveryOptionDTO> {
}
