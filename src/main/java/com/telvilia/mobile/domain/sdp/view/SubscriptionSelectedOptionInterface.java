/*
 * Contract for the subscription option view: set an add-to-cart listener, show or hide it, clear
 * the selection, and show promotions and a brand option.
 */
package com.telvilia.mobile.domain.sdp.view;

import com.telvilia.mobile.domain.sdp.common.model.dto.SubscriptionPromotion;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionVO;

import java.util.List;

public interface SubscriptionSelectedOptionInterface {

    void setAddCartListener(final SubAddCartListener listener);

    void setVisibility(final boolean visibility);

    void clearSelection();

    void showPromotions(List<SubscriptionPromotion> promotionDtoList);

    void showBrandOption(BrandOptionVO vo);

}
