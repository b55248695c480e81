/*
 * Entity over ProductRollingBadgesItemDTO, tagged TYPE_PRODUCT_ROLLING_BADGES, with no members of
 * its own.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_PRODUCT_ROLLING_BADGES")
public final class ProductRollingBadgesEntity extends BaseEntity<ProductRollingBadgesItemDTO> { }
