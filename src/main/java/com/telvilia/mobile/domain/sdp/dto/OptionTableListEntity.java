/*
 * Entity over OptionTableListDTO, tagged TYPE_OPTION_TABLE_LIST, adding no members to BaseEntity.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_OPTION_TABLE_LIST")
public final class OptionTableListEntity extends BaseEntity<OptionTableListDTO> { }
