/*
 * Entity over PricingHandlebarContentDTO, tagged TYPE_PRICING_HANDLEBAR_CONTENT; all behaviour
 * comes from BaseEntity.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_PRICING_HANDLEBAR_CONTENT")
public final class PricingHandlebarContentEntity extends BaseEntity<PricingHandlebarContentDTO> { }
