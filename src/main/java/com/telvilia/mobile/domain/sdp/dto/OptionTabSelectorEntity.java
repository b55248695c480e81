/*
 * Entity tagged "TYPE_OPTION_TAB_SELECTOR" whose item type is OptionTabSelectorDTO, adding no
 * members.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_OPTION_TAB_SELECTOR")
public final class OptionTabSelectorEntity extends BaseEntity<OptionTabSelectorDTO> {
}
