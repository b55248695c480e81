/*
 * Entity tagged "TYPE_OPTION_PICKER" whose item type is OptionPickerItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_OPTION_PICKER")
public final class OptionPickerEntity extends BaseEntity<OptionPickerItemDTO> {
}
