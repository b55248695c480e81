/*
 * View contract for the product base-info section: open reviews, bind server-driven data, and hide
 * or fade the badges.
 */
package com.telvilia.mobile.domain.sdp.view;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO;

import java.util.Map;

public interface SDBaseInfoViewInterface extends SdpServerDrivenView {

  void openReviews(ReviewProductIdInfoVO reviewProductIdInfoVO);

  void loadServerDriven(Map<String, Object> dataMap);
    void hideBadges();
    void setGuaranteeBadgeAlpha(float alpha);
}
