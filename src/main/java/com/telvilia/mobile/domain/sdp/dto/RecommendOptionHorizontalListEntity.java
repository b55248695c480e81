/*
 * Tagged TYPE_RECOMMEND_OPTION_HORIZONTAL_LIST, it extends HorizontalImpressionableEntity rather
 * than BaseEntity and takes RecommendOptionHorizontalListDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_RECOMMEND_OPTION_HORIZONTAL_LIST")
public final class RecommendOptionHorizontalListEntity extends HorizontalImpressionableEntity<RecommendOptionHorizontalListDTO> { }
