/*
 * Product card data for a list, shown as a double grid cell, carrying price, rating, subscription
 * and resource fields as public members. merge() lets a second, partial copy of the same product
 * fill in whatever this one lacks: strings fill when empty, boxed values when null, numbers when
 * zero, and some flags are combined with OR. Resource images and badges are merged first through
 * mergeResource. The event listener is transient, so it is dropped by Java serialization and is
 * null on a deserialized copy.
 */
package com.telvilia.mobile.common.dto.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ItemResourceProvider;
import com.telvilia.mobile.common.dto.product.ItemResourceVO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.Serializable;

public class VfpEntity implements ListItemEntity, Serializable, DTO, ItemResourceProvider {

    public boolean subscribable; // 구독가능여부
    public boolean showAvailableSubscribeText; // 구독가능배지노출여부
    public String priceTitle;
    public String subscribeSalesName;
    public boolean isPromotion;
    public String subscribeUnitSalesPrice;
    public String sdpPreload;
    public boolean sdpAnimation;
    public double subscribeDiscountRate;
    public String subscriptionType;
    public int ratingCount;

    public ItemResourceVO resource;

    public Long price;
    public Boolean logistics;
    public Boolean temporarilySoldOut;

    public String productId;
    public String itemId;
    public String vendorItemId;

    public String name;

    public String unitPrice;
    public double ratingAverage;

    public String deliveryType;

    /**
     * Backs getShowItemProductReview() and setItemProductReview(); merge() does not touch it.
     */
    private boolean hasItemProductReview = false;

    /**
     * Transient, so a serialized and restored entity comes back without a listener and needs
     * setItemEventListener again.
     */
    private transient ItemEventListener itemEventListener;

    public int getRatingCount() {
        return ratingCount;
    }

    @Override
    public ItemResourceVO getResource() {
        return resource;
    }

    /**
     * This entity belongs to no group: the group id, name and type getters and getLoggingVO all
     * return null.
     */
    @Override
    public String getGroupId() {
        return null;
    }

    @Override
    public String getGroupName() {
        return null;
    }

    @Override
    public String getGroupType() {
        return null;
    }

    /**
     * Always DOUBLE_GRID, whatever the field values.
     */
    @NonNull
    @Override
    public CommonViewType getCommonViewType() {
        return CommonViewType.DOUBLE_GRID;
    }



    @Override
    public LoggingVO getLoggingVO() {
        return null;
    }

    @Override
    public void setItemEventListener(@Nullable ItemEventListener itemEventListener) {
        this.itemEventListener = itemEventListener;
    }

    @Override
    public ItemEventListener getItemEventListener() {
        return itemEventListener;
    }

    public boolean getShowItemProductReview() {
        return hasItemProductReview;
    }

    public void setItemProductReview(boolean hasItemProductReview) {
        this.hasItemProductReview = hasItemProductReview;
    }

    /**
     * When this entity has no resource it takes other's resource object itself, not a copy, so
     * later changes made through either entity show up in both.
     */
    private void mergeResource(VfpEntity other) {
        if ( resource == null ) {
            resource = other.resource;
        } else if ( other.resource != null ) {
            // Each of the thumbnail, delivery badge and subscription badge is copied only when
            // this resource lacks it; a value already present is kept.
            if ( resource.getThumbnailSquare() == null ) {
                resource.setThumbnailSquare( other.resource.getThumbnailSquare() );
            }

            if ( resource.getDeliveryBadge() == null ) {
                resource.setDeliveryBadge( other.resource.getDeliveryBadge() );
            }

            if ( resource.getSubscriptionBadge() == null ) {
                resource.setSubscriptionBadge( other.resource.getSubscriptionBadge() );
            }

            // Badges are combined rather than replaced: when both sides have a collection, all of
            // other's badges are added into this one's existing collection.
            if ( resource.getBadges() == null ) {
                resource.setBadges( other.resource.getBadges() );
            } else if ( other.resource.getBadges() != null ){
                resource.getBadges().addAll(other.resource.getBadges());
            }
        }
    }

    /**
     * Fills gaps in this entity from other and never overwrites a value already present; a null
     * other is ignored. sdpPreload and sdpAnimation are not merged.
     */
    public void merge(@Nullable final VfpEntity other) {
        if (other == null) {
            return;
        }

        mergeResource(other);

        // Emptiness follows StringUtil.isEmpty, so a string that counts as empty is replaced by
        // other's value even if that is empty too.
        if (StringUtil.isEmpty(productId)) {
            productId = other.productId;
        }
        if (StringUtil.isEmpty(itemId)) {
            itemId = other.itemId;
        }
        if (StringUtil.isEmpty(vendorItemId)) {
            vendorItemId = other.vendorItemId;
        }
        if (StringUtil.isEmpty(name)) {
            name = other.name;
        }
        if (price == null) {
            price = other.price;
        }
        if (StringUtil.isEmpty(unitPrice)) {
            unitPrice = other.unitPrice;
        }
        if (StringUtil.isEmpty(priceTitle)) {
            priceTitle = other.priceTitle;
        }
        if (temporarilySoldOut == null) {
            temporarilySoldOut = other.temporarilySoldOut;
        }
        if (logistics == null) {
            logistics = other.logistics;
        }
        if(StringUtil.isEmpty(deliveryType)) {
            deliveryType = other.deliveryType;
        }
        // Zero stands for missing here, so a real count of 0 is replaced: ratingCount 0 merged
        // with other's 12 becomes 12, while 5 merged with 12 stays 5.
        if (ratingCount == 0) {
            ratingCount = other.ratingCount;
        }
        if (ratingAverage == 0) {
            ratingAverage = other.ratingAverage;
        }
        if (StringUtil.isEmpty(subscribeSalesName)) {
            subscribeSalesName = other.subscribeSalesName;
        }
        if (StringUtil.isEmpty(subscriptionType)) {
            subscriptionType = other.subscriptionType;
        }
        // These flags merge as OR: once true they stay true, and a false on other never clears
        // them.
        if (other.subscribable) {
            subscribable = true;
        }
        if (other.showAvailableSubscribeText) {
            showAvailableSubscribeText = true;
        }
        // Same zero-as-missing rule: a rate of 0.0 takes other's rate, e.g. 0.0 with 0.15 becomes
        // 0.15.
        if (subscribeDiscountRate == 0) {
            subscribeDiscountRate = other.subscribeDiscountRate;
        }
        if (StringUtil.isEmpty(subscribeUnitSalesPrice)) {
            subscribeUnitSalesPrice = other.subscribeUnitSalesPrice;
        }
        if (other.isPromotion) {
            isPromotion = true;
        }
    }

}
