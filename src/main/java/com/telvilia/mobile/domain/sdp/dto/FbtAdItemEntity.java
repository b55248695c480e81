/*
 * Entity tagged "TYPE_ATF_FBT_AD_INFO" whose item type is FbtAdItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_ATF_FBT_AD_INFO")
public final class FbtAdItemEntity extends BaseEntity<FbtAdItemDTO> {
}
