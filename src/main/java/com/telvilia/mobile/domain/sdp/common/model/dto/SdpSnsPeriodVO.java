/*
 * Describes one delivery period option for a subscription: its unit, value, display title,
 * tooltip, an optional buyable quantity and two flags. Several setters are private, and inside
 * this file only copy() calls them, building a new instance field by field. hashCode uses only
 * deliveryPeriodUnit and value.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.SubscriptionDetailVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;

public class SdpSnsPeriodVO implements DTO, Serializable {
    private boolean isDefault;
    @Nullable
    private String deliveryPeriodUnit;
    @Nullable
    private String title;
    @Nullable
    private String value;
    @Nullable
    private String tooltipMessage;
    /**
     * Boxed so that an absent quantity stays null instead of reading as 0.
     */
    @Nullable
    private Integer buyableQuantity;
    private boolean topDeliveryPeriod;

    public boolean isDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Private, so inside this file only copy() calls it.
     */
    private void setDeliveryPeriodUnit(@Nullable String deliveryPeriodUnit) {
        this.deliveryPeriodUnit = deliveryPeriodUnit;
    }

    @Nullable
    public String getDeliveryPeriodUnit() {
        return deliveryPeriodUnit;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setValue(@Nullable String value) {
        this.value = value;
    }

    @Nullable
    public String getValue() {
        return value;
    }

    public void setBuyableQuantity(@Nullable Integer buyableQuantity) {
        this.buyableQuantity = buyableQuantity;
    }

    @Nullable
    public Integer getBuyableQuantity() {
        return buyableQuantity;
    }

    private void setTooltipMessage(@Nullable String tooltipMessage) {
        this.tooltipMessage = tooltipMessage;
    }

    @Nullable
    public String getTooltipMessage() {
        return tooltipMessage;
    }

    private void setTopDeliveryPeriod(boolean topDeliveryPeriod) {
        this.topDeliveryPeriod = topDeliveryPeriod;
    }

    public boolean getTopDeliveryPeriod() {
        return topDeliveryPeriod;
    }

    /**
     * Copies all seven fields into a new instance; since every field is a primitive, String or
     * Integer, which are immutable, the copy shares nothing that can later change.
     */
    @NonNull
    public SdpSnsPeriodVO copy() {
        SdpSnsPeriodVO sdpSnsPeriodVO = new SdpSnsPeriodVO();
        sdpSnsPeriodVO.setIsDefault(isDefault());
        sdpSnsPeriodVO.setDeliveryPeriodUnit(getDeliveryPeriodUnit());
        sdpSnsPeriodVO.setTitle(getTitle());
        sdpSnsPeriodVO.setValue(getValue());
        sdpSnsPeriodVO.setTooltipMessage(getTooltipMessage());
        sdpSnsPeriodVO.setBuyableQuantity(getBuyableQuantity());
        sdpSnsPeriodVO.setTopDeliveryPeriod(getTopDeliveryPeriod());
        return sdpSnsPeriodVO;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof SubscriptionDetailVO.DeliveryPeriod)) {
            return false;
        }
        SubscriptionDetailVO.DeliveryPeriod period = (SubscriptionDetailVO.DeliveryPeriod) object;
        return !(getDeliveryPeriodUnit() != null ? !getDeliveryPeriodUnit().equals(period.getDeliveryPeriodUnit()) : period.getDeliveryPeriodUnit() != null)
                && !(getValue() != null ? !getValue().equals(period.getValue()) : period.getValue() != null);

    }

    /**
     * Combines deliveryPeriodUnit and value, with null counting as 0: if both are null the result
     * is 0, and if only the unit is null the result is value.hashCode(), because 31 * 0 adds
     * nothing.
     */
    @Override
    public int hashCode() {
        int result = getDeliveryPeriodUnit() != null ? getDeliveryPeriodUnit().hashCode() : 0;
        result = 31 * result + (getValue() != null ? getValue().hashCode() : 0);
        return result;
    }
}
