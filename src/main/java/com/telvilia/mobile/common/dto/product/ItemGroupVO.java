/*
 * Serializable value object that bundles one product item with its index, a URL for the
 * other-vendors request, its resource data and optional subscription details. Plain getters and
 * setters read and replace each part. Two derived accessors read the resource and subscription
 * fields and tolerate null values there.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class ItemGroupVO implements Serializable, VO {

    private int index;
    private ProductItemVO item;
    private String otherVendorsRequestUrl;
    private ItemResourceVO resource;
    private SubscriptionDetailVO subscriptionDetail;

    public int getIndex() {
        return index;
    }

    public ProductItemVO getItem() {
        return item;
    }

    /**
     * Returns an empty string when the resource or its original square image is null; otherwise it
     * returns that image's URL, which may itself be null.
     */
    public String getOriginalSquareImageUrl() {
        return resource != null && resource.getOriginalSquare() != null ? resource.getOriginalSquare().getUrl() : "";
    }

    public String getOtherVendorsRequestUrl() {
        return otherVendorsRequestUrl;
    }

    public ItemResourceVO getResource() {
        return resource;
    }

    public SubscriptionDetailVO getSubscriptionDetail() {
        return subscriptionDetail;
    }

    /**
     * The only test is whether subscription detail is non-null.
     */
    public boolean isSubscriptionProduct() {
        return subscriptionDetail != null;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setItem(ProductItemVO item) {
        this.item = item;
    }

    public void setOtherVendorsRequestUrl(String otherVendorsRequestUrl) {
        this.otherVendorsRequestUrl = otherVendorsRequestUrl;
    }

    public void setResource(ItemResourceVO resource) {
        this.resource = resource;
    }

    public void setSubscriptionDetail(SubscriptionDetailVO subscriptionDetail) {
        this.subscriptionDetail = subscriptionDetail;
    }

    private boolean isSoldOut(final int stock) {
        return (stock <= 0);
    }

}
