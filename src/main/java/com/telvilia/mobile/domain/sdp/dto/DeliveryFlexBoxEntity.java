/*
 * Entity tagged TYPE_DELIVERY_INFO_V2, whose item is a DeliveryFlexBoxItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_DELIVERY_INFO_V2")
public final class DeliveryFlexBoxEntity extends BaseEntity<DeliveryFlexBoxItemDTO> {
}
