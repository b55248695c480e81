/*
 * Entity tagged TYPE_ROLLING_TEXT_VIEW whose payload type is RollingTextVO, adding no members.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_ROLLING_TEXT_VIEW")
public final class RollingTextEntity extends BaseEntity<RollingTextVO> { }
