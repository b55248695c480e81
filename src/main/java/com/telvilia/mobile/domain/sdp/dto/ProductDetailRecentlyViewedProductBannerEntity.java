package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.annotation.sdp.SdpEntityType;

/**
 * Tagged TYPE_RECENTLY_VIEWED_PRODUCT_BANNER; the payload is a RecentlyViewedProductBannerDTO.
 */
@SdpEntityType(type = "TYPE_RECENTLY_VIEWED_PRODUCT_BANNER")
public final class ProductDetailRecentlyViewedProductBannerEntity extends BaseEntity<RecentlyViewedProductBannerDTO> { }
