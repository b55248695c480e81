/*
 * Entity over RetailGuaranteeItemDTO, tagged TYPE_RETAIL_GUARANTEE, with no members of its own.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_RETAIL_GUARANTEE")
public final class RetailGuaranteeEntity extends BaseEntity<RetailGuaranteeItemDTO> { }
