/*
 * Contract for the delivery-info row: show or hide the row and its info icon, reset it with
 * hideAll, bind the delivery texts and two icons, and switch the row between expanded and
 * collapsed.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpDeliveryInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.view.SdpView;

import java.util.List;

public interface DeliveryInfoInterface extends SdpView {
    void setVisible(boolean visible);
    void setInfoIconVisible(boolean visible);
    void hideAll();

    /**
     * expandable decides whether the row can be toggled at all; expanded is the state it starts
     * in.
     */
    void bindDeliveryInfo(final List<TextAttributeVO> shippingFee, final SdpDeliveryInfo deliveryInfo, boolean expandable, final boolean expanded, final boolean bUseExtension);

    void bindDeliveryIcon(final SdpResourceVO icon, final boolean bUseExtension);
    void bindSecondDeliveryIcon(final SdpResourceVO icon, final boolean bUseExtension);

    void updateExpanded(boolean expanded, boolean animated);
}
