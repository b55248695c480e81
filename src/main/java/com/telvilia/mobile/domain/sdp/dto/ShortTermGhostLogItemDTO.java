/*
 * BaseItemDTO subtype with no added members, used as ShortTermGhostLogEntity's type argument.
 */
package com.telvilia.mobile.domain.sdp.dto;

public final class ShortTermGhostLogItemDTO extends BaseItemDTO {
}
