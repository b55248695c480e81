/*
 * Entity tagged "TYPE_IMAGE_BANNER" whose item type is ImageBannerDTO.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

@SdpEntityType(type = "TYPE_IMAGE_BANNER")
public final class ImageBannerEntity extends BaseEntity<ImageBannerDTO> {
}
