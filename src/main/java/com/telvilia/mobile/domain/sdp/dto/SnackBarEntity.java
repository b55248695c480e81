/*
 * Tags the entity TYPE_SNACK_BAR, with SnackBarDTO as its BaseEntity type argument.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_SNACK_BAR")
public final class SnackBarEntity extends BaseEntity<SnackBarDTO> {
}
