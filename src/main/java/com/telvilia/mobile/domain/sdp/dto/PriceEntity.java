/*
 * Entity over PriceItemDTO, tagged TYPE_PRICE_INFO, adding nothing to BaseEntity.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_PRICE_INFO")
public final class PriceEntity extends BaseEntity<PriceItemDTO> { }
