/*
 * Entity registered under type TYPE_AI_HIGHLIGHTS, whose item is an AiHighlightsItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_AI_HIGHLIGHTS")
public final class AiHighlightsEntity extends BaseEntity<AiHighlightsItemDTO> {
}
