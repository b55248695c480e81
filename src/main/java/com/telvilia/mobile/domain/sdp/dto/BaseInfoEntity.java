/*
 * Entity tagged TYPE_BASE_INFO, whose item is a BaseInfoItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_BASE_INFO")
public final class BaseInfoEntity extends BaseEntity<BaseInfoItemDTO> {
}
