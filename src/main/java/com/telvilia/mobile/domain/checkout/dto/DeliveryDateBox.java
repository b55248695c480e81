/*
 * Carries a delivery date box: a title, a single delivery icon, an optional list of icons and
 * optional UWidgetVO forms of both, plus an optional style. Plain accessors expose the private
 * fields, and nothing here chooses between the plain icons and the UWidgetVO icons.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class DeliveryDateBox implements VO, Serializable {
    private DeliveryIcon deliveryIcon;
    private List<TextAttributeVO> title;
    /**
     * multiDeliveryIcons has a getter but no setter, so within this class it can only be read.
     */
    @Nullable
    private List<DeliveryIcon> multiDeliveryIcons;

    @Nullable
    private UWidgetVO sduiDeliveryIcon;

    @Nullable
    private UWidgetVO sduiMultiDeliveryIcons;

    /**
     * templateStyle is public and nullable and is used directly rather than through accessors.
     */
    @Nullable
    public com.telvilia.mobile.common.dto.widget.StyleVO templateStyle;

    public DeliveryIcon getDeliveryIcon() {
        return deliveryIcon;
    }

    @Nullable
    public List<DeliveryIcon> getMultiDeliveryIcons() {
        return multiDeliveryIcons;
    }

    @Nullable
    public UWidgetVO getSduiDeliveryIcon() {
        return sduiDeliveryIcon;
    }

    @Nullable
    public UWidgetVO getSduiMultiDeliveryIcons() {
        return sduiMultiDeliveryIcons;
    }

    public List<TextAttributeVO> getTitle() {
        return title;
    }

    public void setDeliveryIcon(DeliveryIcon deliveryIcon) {
        this.deliveryIcon = deliveryIcon;
    }

    public void setSduiDeliveryIcon(@Nullable UWidgetVO sduiDeliveryIcon) {
        this.sduiDeliveryIcon = sduiDeliveryIcon;
    }

    public void setSduiMultiDeliveryIcons(@Nullable UWidgetVO sduiMultiDeliveryIcons) {
        this.sduiMultiDeliveryIcons = sduiMultiDeliveryIcons;
    }

    public void setTitle(List<TextAttributeVO> title) {
        this.title = title;
    }
}
