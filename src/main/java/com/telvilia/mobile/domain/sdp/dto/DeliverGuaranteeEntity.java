/*
 * Entity tagged TYPE_DIRECT_DELIVERY_GUARANTEE, whose item is a DeliverGuaranteeItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_DIRECT_DELIVERY_GUARANTEE")
public final class DeliverGuaranteeEntity extends BaseEntity<DeliverGuaranteeItemDTO> {
}
