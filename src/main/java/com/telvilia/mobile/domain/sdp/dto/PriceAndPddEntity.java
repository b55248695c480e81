/*
 * Entity over PriceAndPddDTO, tagged TYPE_PRICE_AND_PDD_INFO, adding no members.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_PRICE_AND_PDD_INFO")
public final class PriceAndPddEntity extends BaseEntity<PriceAndPddDTO> { }
