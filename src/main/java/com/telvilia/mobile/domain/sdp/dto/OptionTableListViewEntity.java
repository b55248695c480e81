/*
 * Entity over OptionTableListViewDTO, tagged TYPE_OPTION_TABLE_LIST_VIEW; all behaviour comes from
 * BaseEntity.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_OPTION_TABLE_LIST_VIEW")
public final class OptionTableListViewEntity extends BaseEntity<OptionTableListViewDTO> { }
