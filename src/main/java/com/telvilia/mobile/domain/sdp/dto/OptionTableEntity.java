/*
 * Entity over OptionTableDTO, tagged TYPE_OPTION_TABLE, adding no members to BaseEntity.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_OPTION_TABLE")
public final class OptionTableEntity extends BaseEntity<OptionTableDTO> { }
