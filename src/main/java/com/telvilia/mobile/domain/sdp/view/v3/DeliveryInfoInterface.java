/*
 * Defines how a presenter drives a delivery-info component. It can show or hide the component,
 * clear its delivery views and bind shipping-fee and delivery-date labels. It can also switch
 * expanded or compact layout, show the info icon, and choose one of four delivery badges.
 */
package com.telvilia.mobile.domain.sdp.view.v3;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.DeliveryDateInfo;
import com.telvilia.mobile.domain.sdp.view.SdpView;

import java.util.List;

public interface DeliveryInfoInterface extends SdpView {
    void setVisible(boolean visible);
    void hideDeliveryViews();
    void bindDeliveryInfo(List<TextAttributeVO> shippingFeeLabel, DeliveryDateInfo deliveryDateInfo, boolean expandable, boolean initialExpanded, boolean isCompact);
    void setInfoIconVisible(boolean visible);
    void setExpanded(boolean expanded, boolean isCompact);
    void setVendorDeliveryBadge(boolean isCompact);
    void setGlobalDeliveryBadge(boolean isCompact);
    void setRocketDeliveryBadge(boolean isCompact);
    void setRocketPlus2Badge(boolean isCompact);
}
