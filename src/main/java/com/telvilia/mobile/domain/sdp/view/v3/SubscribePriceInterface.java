/*
 * Declares what a subscription price view offers on top of SdpView: clearing the price, binding
 * promotion text, binding brand price data with alpha values given as float, String and int,
 * showing a message, enabling subscription and toggling visibility.
 */
package com.telvilia.mobile.domain.sdp.view.v3;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandPriceInfoEntity;
import com.telvilia.mobile.domain.sdp.view.SdpView;

public interface SubscribePriceInterface extends SdpView {
    void clearPrice();

    void bindPromotionText(TextAttributeVO text, boolean isHeroItem);

    void bindBrandPrice(BrandPriceInfoEntity dto, float flexibleElementAlpha, String subscribePriceAlpha, int subscribeLineAlpha);

    void showMessage(String message);

    void setSubscribeEnabled(boolean enabled);

    void setVisible(boolean b);
}
