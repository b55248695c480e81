/*
 * Entity over RetailGuaranteeItemV2DTO, tagged TYPE_RETAIL_GUARANTEE_V2, with no members of its
 * own.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_RETAIL_GUARANTEE_V2")
public final class RetailGuaranteeV2Entity extends BaseEntity<RetailGuaranteeItemV2DTO> { }
