/*
 * Entity over RecommendOptionDTO, tagged TYPE_RECOMMEND_OPTION_VIEW, with no members of its own.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_RECOMMEND_OPTION_VIEW")
public final class RecommendOptionEntity extends BaseEntity<RecommendOptionDTO> { }
