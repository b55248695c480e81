/*
 * Binds BaseIntegratedItemDTO to RecentlyViewedProductBannerVO and
 * JsonRecentlyViewedProductBannerVO, adding no members.
 */
package com.telvilia.mobile.domain.sdp.dto;

public final class RecentlyViewedProductBannerDTO extends BaseIntegratedItemDTO<RecentlyViewedProductBannerVO, JsonRecentlyViewedProductBannerVO> {
}
