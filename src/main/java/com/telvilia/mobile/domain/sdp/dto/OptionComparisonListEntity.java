/*
 * Entity tagged "TYPE_OPTION_ATTR_COMPARISON_LIST" that gains horizontal impression tracking from
 * HorizontalImpressionableEntity.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_OPTION_ATTR_COMPARISON_LIST")
public final class OptionComparisonListEntity extends HorizontalImpressionableEntity<OptionComparisonListDTO> {
}
