/*
 * Tags the entity TYPE_SHORT_TERM_GHOST_LOG, with ShortTermGhostLogItemDTO as its BaseEntity type
 * argument.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_SHORT_TERM_GHOST_LOG")
public final class ShortTermGhostLogEntity extends BaseEntity<ShortTermGhostLogItemDTO> {
}
