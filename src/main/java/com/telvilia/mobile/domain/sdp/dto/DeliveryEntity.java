/*
 * Entity tagged TYPE_DELIVERY_INFO, whose item is a DeliveryItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_DELIVERY_INFO")
public final class DeliveryEntity extends BaseEntity<DeliveryItemDTO> {
}
