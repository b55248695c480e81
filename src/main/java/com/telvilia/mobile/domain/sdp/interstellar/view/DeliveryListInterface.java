/*
 * Contract a delivery list view offers its presenter. The presenter can replace or clear the
 * delivery rows, show or hide the whole list, drive row countdown timers, open a scheme and show
 * an attribute popup.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpDeliveryInfo;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPreOrderInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpWowBenefit;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpDeliveryType;
import com.telvilia.mobile.domain.sdp.view.SdpView;

import java.util.List;

public interface DeliveryListInterface extends SdpView {

    void clearDeliveryData();

    /**
     * Only the delivery type is non-null in the implementing view; the three data lists and the
     * benefit may be null.
     */
    void setDeliveryData(@Nullable List<SdpDeliveryInfo> deliveryInfos, @Nullable List<SdpPreOrderInfoVO> preOrderInfos, @Nullable SdpWowBenefit wowBenefit, boolean showDetails, SdpDeliveryType deliveryType);

    void setVisible(boolean visible);

    /**
     * The implementing view acts on "stop", "pause" and "resume" and ignores any other value.
     */
    void applyItemAction(String type);

    void openScheme(@NonNull String scheme);

    void showAttributePopup(@Nullable List<TextAttributeVO> attributeVOList);

}
