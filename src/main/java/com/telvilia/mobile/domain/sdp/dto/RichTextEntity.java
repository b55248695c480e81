/*
 * Entity over RichTextItemDTO, tagged TYPE_RICH_TEXT, adding no members.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_RICH_TEXT")
public final class RichTextEntity extends BaseEntity<RichTextItemDTO> { }
