/*
 * Entity over RdsMessageBoxDTO, tagged TYPE_RDS_MESSAGE_BOX, adding no members.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_RDS_MESSAGE_BOX")
public final class RdsMessageBoxEntity extends BaseEntity<RdsMessageBoxDTO> { }
