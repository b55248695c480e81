/*
 * Declares what a seller info row offers on top of SdpView: hiding its content, binding seller
 * texts and icon data, toggling visibility and opening a landing URL.
 */
package com.telvilia.mobile.domain.sdp.view.v3;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ResourceInfoVO;
import com.telvilia.mobile.domain.sdp.view.SdpView;

import java.util.List;

public interface SellerInfoViewInterface extends SdpView {

    void hideContent();

    void bindSellerInfo(List<TextAttributeVO> sellerInfoText, List<TextAttributeVO> sellerInfoLink, ResourceInfoVO resourceInfo, boolean isHeroItem);

    void setVisible(boolean visible);

    void openScheme(String landingUrl);
}
