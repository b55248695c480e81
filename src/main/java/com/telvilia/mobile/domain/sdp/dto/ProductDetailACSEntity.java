/*
 * Entity over ProductDetailACSItemDTO, tagged through SdpEntityType, with no members of its own.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_APPLE_CARE_SERVICE_VERTICAL")
public final class ProductDetailACSEntity extends BaseEntity<ProductDetailACSItemDTO> { }
