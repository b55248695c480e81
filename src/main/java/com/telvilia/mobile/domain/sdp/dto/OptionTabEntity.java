/*
 * Entity tagged "TYPE_OPTION_TAB" whose item type is OptionTabDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_OPTION_TAB")
public final class OptionTabEntity extends BaseEntity<OptionTabDTO> {
}
