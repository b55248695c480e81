/*
 * Entity tagged TYPE_AUTHENTICITY_CLAIM, whose item is an AuthenticityClaimItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_AUTHENTICITY_CLAIM")
public final class AuthenticityClaimEntity extends BaseEntity<AuthenticityClaimItemDTO> {
}
