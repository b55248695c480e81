/*
 * Entity over PeriodInfoItemDTO, tagged TYPE_SUBSCRIBE_PERIOD_INFO, with no members of its own.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_SUBSCRIBE_PERIOD_INFO")
public final class PeriodInfoEntity extends BaseEntity<PeriodInfoItemDTO> { }
