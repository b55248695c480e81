/*
 * Entity tagged "TYPE_SUBSTITUTE_NUDGE" whose item type is MultiNudgeBarItemDTO, adding no
 * members.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_SUBSTITUTE_NUDGE")
public final class MultiNudgeBarEntity extends BaseEntity<MultiNudgeBarItemDTO> {
}
