/*
 * Entity over RLuxPriceDTO, tagged TYPE_RLUX_PRICE_INFO, adding no members.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_RLUX_PRICE_INFO")
public final class RLuxPriceEntity extends BaseEntity<RLuxPriceDTO> { }
