/*
 * Operations a handle-bar price view offers: one-time setup (hiding the image or original price,
 * hint texts), binding an option's title, prices, delivery icon and green delivery block, and a
 * loading state.
 */
package com.telvilia.mobile.domain.sdp.widget;

import com.telvilia.mobile.common.dto.widget.ResourceInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.DeliveryDateInfo;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionVO;

public interface HandleBarPriceInfoInterface {
    void hideImage();
    void hideOriginalPrice();
    void setMessages(String loadingMent, String invalidOptionMent, String loadingImageUrl);
    void showItemTitle(String title);
    void bindOption(BrandOptionVO optionVO);
    void bindPrices(BrandOptionVO optionVO);
    void bindDeliveryIcon(boolean isSoldOut, ResourceInfoVO vo);
    void setLoadingLayout(String title);
    void setDetailContentLink(String text);
    void bindGreenDelivery(DeliveryDateInfo deliveryDateInfo, boolean isSoldOut);
    void hideGreenDelivery();
}
