/*
 * Carries a subscription offer: lists of text attributes for benefits, services, delivery dates
 * and purchase tips, the selectable delivery periods, prices as long values, a discount rate,
 * quantity limits, a badge image and identifier strings. The outer class only stores what its
 * setters receive. The nested DeliveryPeriod adds a copy method and value equality based on unit
 * and value alone. Two periods with different titles, tooltips or default flags therefore still
 * count as the same period in equals, hashCode, list lookups and hash sets.
 */
package com.telvilia.mobile.common.dto.product;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class SubscriptionDetailVO implements Serializable, VO {

    @Nullable
    private List<TextAttributeVO> benefitDescriptions;
    /**
     * The quantity and rate fields are primitive ints, so an unset value reads 0, not null.
     */
    private int buyableQuantityPerPerson;

    @Nullable
    private String coupangSrl;

    @Nullable
    private List<TextAttributeVO> deliveryDateTitles;
    @Nullable
    private List<DeliveryPeriod> deliveryPeriods;
    private int discountRate;
    @Nullable
    private String mostCommonPeriodText;
    private int mostCommonPeriodValue;
    @Nullable
    private String optionSrl;
    @Nullable
    private List<TextAttributeVO> purchaseTipTitles;
    /**
     * A single string, not a list like the other description fields.
     */
    @Nullable
    private String quantityLimitDescriptions;
    private int remainQuantity;
    /**
     * salePrice, subscriptionCouponPrice and subscriptionPrice are longs that default to 0; this
     * class does no arithmetic on them.
     */
    private long salePrice;

    @Nullable
    private List<TextAttributeVO> serviceDescriptions;

    @Nullable
    private ImageVO subscriptionBadge;
    private long subscriptionCouponPrice;
    private long subscriptionPrice;
    @Nullable
    private String subscriptionPriceDescription;
    /**
     * Held as text, unlike the long price fields, so it is kept in whatever form was set.
     */
    @Nullable
    private String subscriptionUnitPrice;
    @Nullable
    private String vendorItemId;

    @Nullable
    public List<TextAttributeVO> getBenefitDescriptions() {
        return benefitDescriptions;
    }

    public int getBuyableQuantityPerPerson() {
        return buyableQuantityPerPerson;
    }

    @Nullable
    public String getCoupangSrl() {
        return coupangSrl;
    }

    @Nullable
    public List<TextAttributeVO> getDeliveryDateTitles() {
        return deliveryDateTitles;
    }

    /**
     * Returns the stored list itself. Callers that edit a period should work on copy() so that
     * this list stays unchanged.
     */
    @Nullable
    public List<DeliveryPeriod> getDeliveryPeriods() {
        return deliveryPeriods;
    }

    public int getDiscountRate() {
        return discountRate;
    }

    @Nullable
    public String getMostCommonPeriodText() {
        return mostCommonPeriodText;
    }

    public int getMostCommonPeriodValue() {
        return mostCommonPeriodValue;
    }

    @Nullable
    public String getOptionSrl() {
        return optionSrl;
    }

    @Nullable
    public List<TextAttributeVO> getPurchaseTipTitles() {
        return purchaseTipTitles;
    }

    @Nullable
    public String getQuantityLimitDescriptions() {
        return quantityLimitDescriptions;
    }

    public int getRemainQuantity() {
        return remainQuantity;
    }

    public long getSalePrice() {
        return salePrice;
    }

    @Nullable
    public List<TextAttributeVO> getServiceDescriptions() {
        return serviceDescriptions;
    }

    @Nullable
    public ImageVO getSubscriptionBadge() {
        return subscriptionBadge;
    }

    public long getSubscriptionCouponPrice() {
        return subscriptionCouponPrice;
    }

    public long getSubscriptionPrice() {
        return subscriptionPrice;
    }

    @Nullable
    public String getSubscriptionPriceDescription() {
        return subscriptionPriceDescription;
    }

    @Nullable
    public String getSubscriptionUnitPrice() {
        return subscriptionUnitPrice;
    }

    @Nullable
    public String getVendorItemId() {
        return vendorItemId;
    }

    public void setBuyableQuantityPerPerson(int buyableQuantityPerPerson) {
        this.buyableQuantityPerPerson = buyableQuantityPerPerson;
    }

    public void setCoupangSrl(@Nullable final String coupangSrl) {
        this.coupangSrl = coupangSrl;
    }

    public void setDeliveryDateTitles(@Nullable final List<TextAttributeVO> deliveryDateTitles) {
        this.deliveryDateTitles = deliveryDateTitles;
    }
    public void setDeliveryPeriods(@Nullable final List<DeliveryPeriod> deliveryPeriods) {
        this.deliveryPeriods = deliveryPeriods;
    }

    public void setDiscountRate(int discountRate) {
        this.discountRate = discountRate;
    }

    public void setMostCommonPeriodText(@Nullable final String mostCommonPeriodText) {
        this.mostCommonPeriodText = mostCommonPeriodText;
    }

    public void setMostCommonPeriodValue(int mostCommonPeriodValue) {
        this.mostCommonPeriodValue = mostCommonPeriodValue;
    }

    public void setOptionSrl(@Nullable final String optionSrl) {
        this.optionSrl = optionSrl;
    }

    public void setQuantityLimitDescriptions(@Nullable final String quantityLimitDescriptions) {
        this.quantityLimitDescriptions = quantityLimitDescriptions;
    }

    public void setRemainQuantity(int remainQuantity) {
        this.remainQuantity = remainQuantity;
    }

    public void setSalePrice(long salePrice) {
        this.salePrice = salePrice;
    }

    public void setServiceDescriptions(@Nullable final List<TextAttributeVO> serviceDescriptions) {
        this.serviceDescriptions = serviceDescriptions;
    }

    public void setSubscriptionBadge(@Nullable final ImageVO subscriptionBadge) {
        this.subscriptionBadge = subscriptionBadge;
    }

    public void setSubscriptionCouponPrice(long subscriptionCouponPrice) {
        this.subscriptionCouponPrice = subscriptionCouponPrice;
    }

    public void setSubscriptionPrice(long subscriptionPrice) {
        this.subscriptionPrice = subscriptionPrice;
    }

    public void setSubscriptionPriceDescription(@Nullable final String subscriptionPriceDescription) {
        this.subscriptionPriceDescription = subscriptionPriceDescription;
    }

    public void setSubscriptionUnitPrice(@Nullable final String subscriptionUnitPrice) {
        this.subscriptionUnitPrice = subscriptionUnitPrice;
    }

    public void setVendorItemId(@Nullable final String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    /**
     * One delivery period choice. Its unit and value identify it; the title, tooltip text and
     * default flag do not affect equality.
     */
    public static class DeliveryPeriod implements Serializable, VO {
        @Nullable
        private String deliveryPeriodUnit;
        /**
         * Not part of equals or hashCode, so setting it does not change a period's identity in a
         * set or map.
         */
        private boolean isDefault;
        @Nullable
        private String title;
        @Nullable
        private String tooltipMessage;
        @Nullable
        private String value;

        /**
         * Copies all five fields into a new instance through getters and setters. The fields are
         * strings and a boolean, so the copy shares no mutable state with the original and equals
         * it.
         */
        @NonNull
        public DeliveryPeriod copy() {
            final DeliveryPeriod copy = new DeliveryPeriod();
            copy.setIsDefault(isDefault());
            copy.setDeliveryPeriodUnit(getDeliveryPeriodUnit());
            copy.setTitle(getTitle());
            copy.setValue(getValue());
            copy.setTooltipMessage(getTooltipMessage());
            return copy;
        }

        /**
         * Compares deliveryPeriodUnit and value only, null-safely. Example: unit "A", value "2",
         * title "X" equals unit "A", value "2", title "Y", but not unit "A", value "3".
         */
        @Override
        public boolean equals(@Nullable final Object object) {
            if (this == object) {
                return true;
            }

            // instanceof also returns false for null. Because the class is not final, a subclass
            // instance can still compare equal.
            if (!(object instanceof DeliveryPeriod)) {
                return false;
            }

            DeliveryPeriod data = (DeliveryPeriod) object;

            // Two null units match; a null unit and a non-null unit do not.
            if (getDeliveryPeriodUnit() != null ? !getDeliveryPeriodUnit().equals(data.getDeliveryPeriodUnit()) : data.getDeliveryPeriodUnit() != null) {
                return false;
            }

            if (getValue() != null ? !getValue().equals(data.getValue()) : data.getValue() != null) {
                return false;
            }

            return true;
        }

        @Nullable
        public String getDeliveryPeriodUnit() {
            return deliveryPeriodUnit;
        }

        @Nullable
        public String getTitle() {
            return title;
        }

        @Nullable
        public String getTooltipMessage() {
            return tooltipMessage;
        }

        @Nullable
        public String getValue() {
            return value;
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields as equals, with each null counting as 0, so equal periods
            // share a hash. Example: unit null and value "2" give 31 * 0 + "2".hashCode() = 50.
            int result = getDeliveryPeriodUnit() != null ? getDeliveryPeriodUnit().hashCode() : 0;
            result = 31 * result + (getValue() != null ? getValue().hashCode() : 0);
            return result;
        }

        public boolean isDefault() {
            return isDefault;
        }

        /**
         * Unit and value feed hashCode, so change them only before the period goes into a hash set
         * or serves as a map key, or change a copy instead.
         */
        public void setDeliveryPeriodUnit(@Nullable final String deliveryPeriodUnit) {
            this.deliveryPeriodUnit = deliveryPeriodUnit;
        }

        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public void setTitle(@Nullable final String title) {
            this.title = title;
        }

        public void setTooltipMessage(@Nullable final String tooltipMessage) {
            this.tooltipMessage = tooltipMessage;
        }

        public void setValue(@Nullable final String value) {
            this.value = value;
        }
    }
}
