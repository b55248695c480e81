/*
 * Entity tagged "TYPE_INSTANT_OPTION_PICKER" whose item type is InstantOptionPickerItemDTO, adding
 * no members.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_INSTANT_OPTION_PICKER")
public final class InstantOptionPickerEntity extends BaseEntity<InstantOptionPickerItemDTO> {
}
