/*
 * Entity tagged with SdpEntityType "TYPE_FASHION_SIZE_ATTRIBUTES", holding
 * FashionSizeAttributesItemDTO items and adding nothing to BaseEntity.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_FASHION_SIZE_ATTRIBUTES")
public final class FashionSizeAttributesEntity extends BaseEntity<FashionSizeAttributesItemDTO> {
}
