/*
 * Entity tagged "TYPE_HOME_BUTTON" that uses RichTextItemDTO as its item type.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_HOME_BUTTON")
public final class HomeButtonEntity extends BaseEntity<RichTextItemDTO> {
}
