/*
 * Entity over ProductBadgesItemDTO, tagged TYPE_PRODUCT_BADGES, adding no members.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_PRODUCT_BADGES")
public final class ProductBadgesEntity extends BaseEntity<ProductBadgesItemDTO> { }
