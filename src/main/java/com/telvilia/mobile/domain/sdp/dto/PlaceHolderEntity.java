/*
 * Entity over plain BaseItemDTO, tagged TYPE_PLACEHOLDER, adding no members.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_PLACEHOLDER")
public final class PlaceHolderEntity extends BaseEntity<BaseItemDTO> { }
