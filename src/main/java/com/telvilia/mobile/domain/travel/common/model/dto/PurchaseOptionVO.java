/*
 * Holds one purchasable option as a mutable bean: identifiers, sale, discount and subscription
 * prices, stock counts, delivery periods and styled display text, each read and written through
 * plain accessors. Two methods derive a value instead of returning a field: hasValidDiscountPrice
 * compares the two prices, and isImpossibleSubscribeOfSubscribeOptions combines the two
 * subscription flags. SelectedPurchaseOption keeps a list of these options and reads either the
 * last one or the minimum over all of them for prices, ids and quantity limits.
 */
package com.telvilia.mobile.domain.travel.common.model.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class PurchaseOptionVO implements Serializable, VO {
    /**
     * Primitive, so an option never given an id reads as 0; SelectedPurchaseOption boxes it into a
     * non-null Long whenever it has a last option, so its compareById methods treat such an option
     * as having id 0.
     */
    private long id;
    /**
     * Boxed and nullable; SelectedPurchaseOption copies it into its own groupId only when the last
     * option's value is non-null, so hasGroupId there stays false for a null here.
     */
    private Long groupId;
    private List<Long> vendorItemIds;
    /**
     * Starts at Integer.MAX_VALUE so that an option whose limit is never set does not lower the
     * minimum SelectedPurchaseOption takes across travel-day options, and reads as no cap in
     * isBuyableQuantityAfterIncreaseCount.
     */
    private int buyableQuantity = Integer.MAX_VALUE;
    private String date;
    private int deliveryPeriod;
    private String deliveryPeriodUnit;
    private List<Integer> deliveryPeriods;
    /**
     * 0 is read as no discount: SelectedPurchaseOption.getDiscountedPrice falls back to salesPrice
     * when it sees 0.
     */
    private int discountedSalesPrice;
    private int highestPrice;
    private boolean impendSoldOut;
    private int lowestPrice;
    private String mostCommonPeriodText;
    private int mostCommonPeriodValue;
    private String name;
    private String period;
    /**
     * Compared with the selected count in SelectedPurchaseOption.increase: the count can only grow
     * while it stays strictly below this value.
     */
    private int remainCount;
    private String requestUri;
    private int salesPrice;
    private List<TextAttributeVO> stockStatusDescription;
    private List<TextAttributeVO> styledName;
    private boolean subscribable;
    private long subscribeDiscountRate;
    private int subscribeSalesPrice;
    private int subscriptionBuyableQuantity;
    private boolean subscriptionDeal;
    private boolean useStockStatusDescription;

    public int getBuyableQuantity() {
        return buyableQuantity;
    }

    public String getDate() {
        return date;
    }

    public int getDeliveryPeriod() {
        return deliveryPeriod;
    }

    public String getDeliveryPeriodUnit() {
        return deliveryPeriodUnit;
    }

    public List<Integer> getDeliveryPeriods() {
        return deliveryPeriods;
    }

    public int getDiscountedSalesPrice() {
        return discountedSalesPrice;
    }

    public Long getGroupId() {
        return groupId;
    }

    public int getHighestPrice() {
        return highestPrice;
    }

    public long getId() {
        return id;
    }

    public int getLowestPrice() {
        return lowestPrice;
    }

    public String getMostCommonPeriodText() {
        return mostCommonPeriodText;
    }

    public int getMostCommonPeriodValue() {
        return mostCommonPeriodValue;
    }

    public String getName() {
        return name;
    }

    public String getPeriod() {
        return period;
    }

    public int getRemainCount() {
        return remainCount;
    }

    public String getRequestUri() {
        return requestUri;
    }

    public int getSalesPrice() {
        return salesPrice;
    }

    public List<TextAttributeVO> getStockStatusDescription() {
        return stockStatusDescription;
    }

    public List<TextAttributeVO> getStyledName() {
        return styledName;
    }

    public long getSubscribeDiscountRate() {
        return subscribeDiscountRate;
    }

    public int getSubscribeSalesPrice() {
        return subscribeSalesPrice;
    }

    public int getSubscriptionBuyableQuantity() {
        return subscriptionBuyableQuantity;
    }

    public List<Long> getVendorItemIds() {
        return vendorItemIds;
    }

    /**
     * True only when a discount is set and actually lowers the price: salesPrice 10000 with
     * discountedSalesPrice 8000 gives true, while a discounted price of 0, 10000 or 12000 gives
     * false.
     */
    public boolean hasValidDiscountPrice() {
        return discountedSalesPrice > 0 && salesPrice > discountedSalesPrice;
    }

    public boolean isImpendSoldOut() {
        return impendSoldOut;
    }

    /**
     * True for an option flagged as a subscription deal that cannot be subscribed to; both flags
     * default to false, so an untouched option gives false.
     */
    public boolean isImpossibleSubscribeOfSubscribeOptions() {
        return !isSubscribable() && isSubscriptionDeal();
    }

    public boolean isSubscribable() {
        return subscribable;
    }

    public boolean isSubscriptionDeal() {
        return subscriptionDeal;
    }

    public boolean isUseStockStatusDescription() {
        return useStockStatusDescription;
    }

    public void setBuyableQuantity(int buyableQuantity) {
        this.buyableQuantity = buyableQuantity;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDeliveryPeriod(int deliveryPeriod) {
        this.deliveryPeriod = deliveryPeriod;
    }

    public void setDeliveryPeriodUnit(String deliveryPeriodUnit) {
        this.deliveryPeriodUnit = deliveryPeriodUnit;
    }

    /**
     * The list setters store the caller's list itself, not a copy, so later changes to that list
     * show through the matching getters.
     */
    public void setDeliveryPeriods(List<Integer> deliveryPeriods) {
        this.deliveryPeriods = deliveryPeriods;
    }

    public void setDiscountedSalesPrice(int discountedSalesPrice) {
        this.discountedSalesPrice = discountedSalesPrice;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setHighestPrice(int highestPrice) {
        this.highestPrice = highestPrice;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImpendSoldOut(boolean impendSoldOut) {
        this.impendSoldOut = impendSoldOut;
    }

    public void setLowestPrice(int lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public void setMostCommonPeriodText(String mostCommonPeriodText) {
        this.mostCommonPeriodText = mostCommonPeriodText;
    }

    public void setMostCommonPeriodValue(int mostCommonPeriodValue) {
        this.mostCommonPeriodValue = mostCommonPeriodValue;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setRemainCount(int remainCount) {
        this.remainCount = remainCount;
    }

    public void setRequestUri(String requestUri) {
        this.requestUri = requestUri;
    }

    public void setSalesPrice(int salesPrice) {
        this.salesPrice = salesPrice;
    }

    public void setStockStatusDescription(List<TextAttributeVO> stockStatusDescription) {
        this.stockStatusDescription = stockStatusDescription;
    }

    public void setStyledName(List<TextAttributeVO> styledName) {
        this.styledName = styledName;
    }

    public void setSubscribable(boolean subscribable) {
        this.subscribable = subscribable;
    }

    public void setSubscribeDiscountRate(long subscribeDiscountRate) {
        this.subscribeDiscountRate = subscribeDiscountRate;
    }

    public void setSubscribeSalesPrice(int subscribeSalesPrice) {
        this.subscribeSalesPrice = subscribeSalesPrice;
    }

    public void setSubscriptionBuyableQuantity(int subscriptionBuyableQuantity) {
        this.subscriptionBuyableQuantity = subscriptionBuyableQuantity;
    }

    public void setSubscriptionDeal(boolean subscriptionDeal) {
        this.subscriptionDeal = subscriptionDeal;
    }

    public void setUseStockStatusDescription(boolean useStockStatusDescription) {
        this.useStockStatusDescription = useStockStatusDescription;
    }

    public void setVendorItemIds(List<Long> vendorItemIds) {
        this.vendorItemIds = vendorItemIds;
    }
}
