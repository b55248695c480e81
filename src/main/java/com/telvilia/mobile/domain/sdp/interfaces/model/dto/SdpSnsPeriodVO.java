/*
 * Describes one delivery period choice, identified by a unit and a value, with a display title, a
 * tooltip, a default flag, a top-period flag and an optional buyable quantity. equals and hashCode
 * use only unit and value, so title, flags, tooltip and quantity never affect them. copy builds a
 * new instance field by field through the setters. That includes the three private ones for
 * tooltip, unit and top period, which code outside the class cannot reach.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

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
    private String value;
    @Nullable
    private String title;
    @Nullable
    private String tooltipMessage;
    private boolean topDeliveryPeriod;

    @Nullable
    private Integer buyableQuantity;

    /**
     * Private setter: within the class only copy calls it, so outside code can read the tooltip
     * but not set it.
     */
    private void setTooltipMessage(@Nullable String tooltipMessage) {
        this.tooltipMessage = tooltipMessage;
    }

    @Nullable
    public String getTooltipMessage() {
        return tooltipMessage;
    }

    // Equality is checked against SubscriptionDetailVO.DeliveryPeriod by unit and value
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SubscriptionDetailVO.DeliveryPeriod)) {
            return false;
        } else {
            SubscriptionDetailVO.DeliveryPeriod other = (SubscriptionDetailVO.DeliveryPeriod) o;
            // Compares the unit without risk of null: a null unit matches only a null unit, and
            // otherwise String.equals decides, so "A" and "a" differ.
            if (this.getDeliveryPeriodUnit() != null) {
                if (!this.getDeliveryPeriodUnit().equals(other.getDeliveryPeriodUnit())) {
                    return false;
                }
            } else if (other.getDeliveryPeriodUnit() != null) {
                return false;
            }

            // Applies the same null rule to value. Both checks must pass for true, and title,
            // tooltip and flags are ignored.
            if (this.getValue() != null) {
                if (!this.getValue().equals(other.getValue())) {
                    return false;
                }
            } else if (other.getValue() != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as 31 * h(unit) + h(value), using 0 for null. For a null unit
        // and value "A", the result is 31 * 0 + 65 = 65.
        int result = this.getDeliveryPeriodUnit() != null ? this.getDeliveryPeriodUnit().hashCode() : 0;
        result = 31 * result + (this.getValue() != null ? this.getValue().hashCode() : 0);
        return result;
    }

    public boolean isDefault() {
        return this.isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    @Nullable
    public String getDeliveryPeriodUnit() {
        return this.deliveryPeriodUnit;
    }

    private void setDeliveryPeriodUnit(@Nullable String deliveryPeriodUnit) {
        this.deliveryPeriodUnit = deliveryPeriodUnit;
    }

    @Nullable
    public String getValue() {
        return this.value;
    }

    public void setValue(@Nullable String value) {
        this.value = value;
    }

    @Nullable
    public String getTitle() {
        return this.title;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    public Integer getBuyableQuantity() {
        return this.buyableQuantity;
    }

    public void setBuyableQuantity(@Nullable Integer buyableQuantity) {
        this.buyableQuantity = buyableQuantity;
    }

    public boolean getTopDeliveryPeriod() {
        return this.topDeliveryPeriod;
    }

    private void setTopDeliveryPeriod(boolean topDeliveryPeriod) {
        this.topDeliveryPeriod = topDeliveryPeriod;
    }

    /**
     * Copies all seven fields. Each value is a String, an Integer or a boolean, all immutable, so
     * the copy shares no changeable state. A field added later must also be added here, or copies
     * will drop it.
     */
    @NonNull
    public SdpSnsPeriodVO copy() {
        SdpSnsPeriodVO sdpPeriodResponseVO = new SdpSnsPeriodVO();
        sdpPeriodResponseVO.setIsDefault(this.isDefault());
        sdpPeriodResponseVO.setDeliveryPeriodUnit(this.getDeliveryPeriodUnit());
        sdpPeriodResponseVO.setTitle(this.getTitle());
        sdpPeriodResponseVO.setValue(this.getValue());
        sdpPeriodResponseVO.setTooltipMessage(this.getTooltipMessage());
        sdpPeriodResponseVO.setBuyableQuantity(this.getBuyableQuantity());
        sdpPeriodResponseVO.setTopDeliveryPeriod(this.getTopDeliveryPeriod());
        return sdpPeriodResponseVO;
    }
}
