/*
 * Holds the display data for one vendor item: delivery texts and icons, tags, tooltips and two
 * possible date selectors, most of them as public fields.
 */
package com.telvilia.mobile.domain.order.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class VenderItem implements VO {
    public List<TextAttributeVO> additionalDeliveryInfo;

    @Nullable
    public SdpResourceVO bizTag;
    public DeliveryIcon deliveryIcon;
    public List<TextAttributeVO> deliveryServie;
    public List<TextAttributeVO> description;
    /**
     * dateSelector and rocketInstall are private and have setters only; from outside, they are
     * read only through getDateSelector.
     */
    private DateSelector dateSelector;
    public List<TextAttributeVO> dawnonlyDelivery;
    public List<TextAttributeVO> offerCondition;
    public List<TextAttributeVO> preorderInfo;
    private DateSelector rocketInstall;
    public DeliveryIcon subArrow;
    public BadgeVO titleTagInfo;
    public List<TextAttributeVO> toolTipsMsg;
    public CheckoutToolTipMessage tooltipsMessage;
    public String vendorItemId;

    @Nullable
    public DateSelector getDateSelector() {
        // A set dateSelector always wins, and rocketInstall is used only when dateSelector is
        // null. With both set, the result is dateSelector. With only rocketInstall set, the result
        // is rocketInstall. With neither set, the result is null.
        return dateSelector==null ? rocketInstall:dateSelector;
    }

    public void setDateSelector(DateSelector dateSelector) {
        this.dateSelector = dateSelector;
    }

    public void setRocketInstall(DateSelector rocketInstall) {
        this.rocketInstall = rocketInstall;
    }
}
