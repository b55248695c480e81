package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

/**
 * Tagged TYPE_FLEXBOX; the entity's payload is a ProductDetailFlexBoxItemDTO.
 */
@SdpEntityType(type = "TYPE_FLEXBOX")
public final class ProductDetailFlexBoxEntity extends BaseEntity<ProductDetailFlexBoxItemDTO> { }
