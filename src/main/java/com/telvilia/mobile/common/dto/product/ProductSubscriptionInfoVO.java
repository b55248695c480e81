/*
 * Carries a product's subscription details: a subscription flag, a product id, a banner, a badge
 * image, an int discount rate and two further boolean flags, each exposed through a getter.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

public class ProductSubscriptionInfoVO implements VO {
    /**
     * Read through isSubscription but written through setHasSubscription, so the getter and setter
     * names do not match.
     */
    private boolean hasSubscription;
    private String productId;
    /**
     * applyMaplePlus and isDiaper have getters but no setters here, so within this class they stay
     * at their false default.
     */
    private boolean applyMaplePlus;
    private BannerEntity banner;

    private ImageVO subscriptionBadgeImage;
    /**
     * Plain int with no range check; setDiscountRate stores any value, including negatives or
     * values above 100.
     */
    private int discountRate;
    private boolean isDiaper;

    public BannerEntity getBanner() {
        return banner;
    }

    public int getDiscountRate() {
        return discountRate;
    }

    public String getProductId() {
        return productId;
    }

    public ImageVO getSubscriptionBadgeImage() {
        return subscriptionBadgeImage;
    }

    public boolean isApplyMaplePlus() {
        return applyMaplePlus;
    }

    public boolean isDiaper() {
        return isDiaper;
    }

    public boolean isSubscription() {
        return hasSubscription;
    }

    public void setBanner(BannerEntity banner) {
        this.banner = banner;
    }

    public void setDiscountRate(int discountRate) {
        this.discountRate = discountRate;
    }

    public void setHasSubscription(boolean hasSubscription) {
        this.hasSubscription = hasSubscription;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSubscriptionBadgeImage(ImageVO subscriptionBadgeImage) {
        this.subscriptionBadgeImage = subscriptionBadgeImage;
    }
}
