/*
 * Entity registered by @SdpEntityType under TYPE_PRODUCT_OPTION_BANNER, parameterized on
 * ViewNormalBannerItemDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_PRODUCT_OPTION_BANNER")
public final class ViewNormalBannerEntity extends BaseEntity<ViewNormalBannerItemDTO> {

}
