/*
 * Entity over RLuxFoldablePriceDTO, tagged TYPE_RLUX_FOLDABLE_PRICE_INFO, adding no members.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_RLUX_FOLDABLE_PRICE_INFO")
public final class RLuxFoldablePriceEntity extends BaseEntity<RLuxFoldablePriceDTO> { }
