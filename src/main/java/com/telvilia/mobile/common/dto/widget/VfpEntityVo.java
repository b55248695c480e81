/*
 * A product item that always shows as a double-grid list entry, with public fields for ids, name,
 * prices, rating, delivery and subscription data, plus an ItemResourceVO of images and badges.
 * merge fills the gaps in this object from another instance. A string counts as a gap when
 * StringUtil.c returns true for it, a wrapper when it is null and a number when it is zero. A
 * boolean flag turns true if the other's flag is true, and mergeResource fills the resource the
 * same way while adding the other's badges.
 */
package com.telvilia.mobile.common.dto.widget;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ItemResourceProvider;
import com.telvilia.mobile.common.dto.product.ItemResourceVO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.Serializable;

public class VfpEntityVo implements ListItemEntity, ItemResourceProvider, DTO, Serializable
{
    /**
     * Set only through setItemProductReview and read by getShowItemProductReview; merge leaves it
     * unchanged.
     */
    private boolean                    hasItemProductReview        = false;
    /**
     * transient, so serialization drops the listener; it must be set again on a restored instance.
     */
    transient private ListItemEntity.ItemEventListener itemEventListener;

    public String                productId;
    public String                itemId;
    public String                vendorItemId;
    public String                name;

    public Long price;
    public String unitPrice;
    public String                priceTitle;
    public Boolean temporarilySoldOut;
    public Boolean logistics;
    public String                deliveryType;
    public int ratingCount;
    public double ratingAverage;
    public String subscribeSalesName;
    public String subscriptionType;
    public boolean subscribable;
    public boolean showAvailableSubscribeText;
    /**
     * Primitive numbers have no null, so merge treats 0 as missing and a real zero here is
     * replaced by the other object's value.
     */
    public long appliedCouponSubscribeSalesPrice;
    public double subscribeDiscountRate;
    public long subscribeSalesPrice;
    public String subscribeUnitSalesPrice;

    public boolean isPromotion;
    public boolean sdpAnimation;
    public String sdpPreload;

    public ItemResourceVO        resource;


    /**
     * Always DOUBLE_GRID, whatever the item's data.
     */
    @Override public SubViewType getSubViewType()
    {
        return SubViewType.DOUBLE_GRID;
    }

    @Override public CommonViewType getCommonViewType()
    {
        return CommonViewType.asCommonViewType( getSubViewType() );
    }

    @Override public void setItemEventListener( ItemEventListener itemEventListener )
    {
        this.itemEventListener = itemEventListener;
    }

    @Override public ItemEventListener getItemEventListener()
    {
        return this.itemEventListener;
    }

    @Override public String getGroupId()
    {
        return null;
    }

    @Override public String getGroupName()
    {
        return null;
    }

    @Override public String getGroupType()
    {
        return null;
    }

    @Override public LoggingVO getLoggingVO()
    {
        return null;
    }

    public int getRatingCount()
    {
        return ratingCount;
    }

    public void setItemProductReview( boolean hasItemProductReview )
    {
        this.hasItemProductReview = hasItemProductReview;
    }

    public boolean getShowItemProductReview()
    {
        return hasItemProductReview;
    }

    /**
     * A null argument leaves this object unchanged. Resources are merged first, then each field
     * keeps its own value unless it is missing here. Example: with price null here and 1200 in the
     * other, price becomes 1200; with price 900 here, it stays 900.
     */
    public void merge( VfpEntityVo otherVfpEntityVo )
    {
        if( otherVfpEntityVo == null )
        {
            return;
        }

        mergeResource( otherVfpEntityVo );

        // Each string field is replaced only when StringUtil.c returns true for this object's
        // current value.
        if( StringUtil.c(productId) )
        {
            productId = otherVfpEntityVo.productId;
        }

        if( StringUtil.c(itemId) )
        {
            itemId = otherVfpEntityVo.itemId;
        }

        if( StringUtil.c(vendorItemId) )
        {
            vendorItemId = otherVfpEntityVo.vendorItemId;
        }

        if( StringUtil.c(name) )
        {
            name = otherVfpEntityVo.name;
        }

        if( price == null )
        {
            price = otherVfpEntityVo.price;
        }

        if( StringUtil.c(unitPrice) )
        {
            unitPrice = otherVfpEntityVo.unitPrice;
        }

        if( StringUtil.c(priceTitle) )
        {
            priceTitle = otherVfpEntityVo.priceTitle;
        }

        if( temporarilySoldOut == null )
        {
            temporarilySoldOut = otherVfpEntityVo.temporarilySoldOut;
        }

        if( logistics == null )
        {
            logistics = otherVfpEntityVo.logistics;
        }

        if( StringUtil.c(deliveryType) )
        {
            deliveryType = otherVfpEntityVo.deliveryType;
        }

        // Zero counts as missing: ratingCount 0 here and 15 in the other becomes 15, while 4 here
        // stays 4.
        if( ratingCount == 0 )
        {
            ratingCount = otherVfpEntityVo.ratingCount;
        }

        if( ratingAverage == 0 )
        {
            ratingAverage = otherVfpEntityVo.ratingAverage;
        }

        if( StringUtil.c( subscribeSalesName ) )
        {
            subscribeSalesName = otherVfpEntityVo.subscribeSalesName;
        }

        if( StringUtil.c( subscriptionType ) )
        {
            subscriptionType = otherVfpEntityVo.subscriptionType;
        }

        // Flags only move from false to true; merging never clears a flag that is already true.
        if ( otherVfpEntityVo.subscribable )
        {
            subscribable = true;
        }

        if( otherVfpEntityVo.showAvailableSubscribeText )
        {
            showAvailableSubscribeText = true;
        }

        if ( appliedCouponSubscribeSalesPrice == 0 )
        {
            appliedCouponSubscribeSalesPrice = otherVfpEntityVo.appliedCouponSubscribeSalesPrice;
        }

        if ( subscribeDiscountRate == 0 )
        {
            subscribeDiscountRate = otherVfpEntityVo.subscribeDiscountRate;
        }

        if ( subscribeSalesPrice == 0 )
        {
            subscribeSalesPrice = otherVfpEntityVo.subscribeSalesPrice;
        }

        if ( StringUtil.c( subscribeUnitSalesPrice ) )
        {
            subscribeUnitSalesPrice = otherVfpEntityVo.subscribeUnitSalesPrice;
        }

        if( otherVfpEntityVo.isPromotion )
        {
            isPromotion = true;
        }
    }

    /**
     * Must run with a non-null argument, which merge ensures. With no resource here, this object
     * takes the other's resource object itself, so both instances then share it. Otherwise each
     * null image or badge field is filled from the other, and the badge lists are combined.
     */
    private void mergeResource( VfpEntityVo otherVfpEntityVo )
    {
        if ( this.resource == null )
        {
            this.resource = otherVfpEntityVo.resource;
        }
        else if ( otherVfpEntityVo.resource != null )
        {
            if ( this.resource.getThumbnailSquare() == null )
            {
                this.resource.setThumbnailSquare( otherVfpEntityVo.resource.getThumbnailSquare() );
            }
            if ( this.resource.getDeliveryBadge() == null )
            {
                this.resource.setDeliveryBadge( otherVfpEntityVo.resource.getDeliveryBadge() );
            }
            if ( this.resource.getSubscriptionBadge() == null )
            {
                this.resource.setSubscriptionBadge( otherVfpEntityVo.resource.getSubscriptionBadge() );
            }

            if ( this.resource.getBadges() == null )
            {
                this.resource.setBadges( otherVfpEntityVo.resource.getBadges() );
            }
            else if ( otherVfpEntityVo.resource.getBadges() != null )
            {
                // Appends the other's badges to the list returned by getBadges, keeping
                // duplicates; that list must accept additions, or addAll throws
                // UnsupportedOperationException.
                this.resource.getBadges().addAll( otherVfpEntityVo.resource.getBadges() );
            }
        }
    }

    public ItemResourceVO getResource()
    {
        return resource;
    }
}
