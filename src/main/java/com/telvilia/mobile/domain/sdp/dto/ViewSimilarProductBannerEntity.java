/*
 * Entity registered by @SdpEntityType under
 * TYPE_SLIDE_DRAWER_FOR_SIMILAR_ITEM_RECOMMENDATIONS_INFO, parameterized on
 * ViewSimilarProductBannerItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_SLIDE_DRAWER_FOR_SIMILAR_ITEM_RECOMMENDATIONS_INFO")
public final class ViewSimilarProductBannerEntity
        extends BaseEntity<ViewSimilarProductBannerItemDTO> {
}
