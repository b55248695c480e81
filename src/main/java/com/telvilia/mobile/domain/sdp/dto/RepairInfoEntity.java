/*
 * Entity tagged TYPE_WARRANTY_INFO whose payload type is RepairInfoVO, adding no members.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_WARRANTY_INFO")
public final class RepairInfoEntity extends BaseEntity<RepairInfoVO> { }
