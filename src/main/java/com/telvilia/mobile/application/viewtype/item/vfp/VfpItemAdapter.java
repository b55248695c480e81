/*
 * Read-only wrapper that exposes a list entity's fields only when it is a VfpEntity. For any other
 * entity, or null, every getter returns an empty string, zero, false or null, so callers never
 * check the type themselves.
 */
package com.telvilia.mobile.application.viewtype.item.vfp;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.RatingVO;
import com.telvilia.mobile.common.dto.widget.VfpEntity;
import com.telvilia.mobile.foundation.util.NumberUtil;

public class VfpItemAdapter {
    @Nullable
    private VfpEntity entity;

    /**
     * Non-VfpEntity input leaves entity null, which selects the default branch in every getter.
     */
    public VfpItemAdapter(CommonListEntity data) {
        if (data instanceof VfpEntity) {
            entity = (VfpEntity) data;
        }
    }

    public long getAppliedCouponSubscribeSalesPrice() {
        return entity != null ? entity.appliedCouponSubscribeSalesPrice : 0L;
    }

    private boolean hasSubscribeDiscount() {
        return entity != null && entity.price < entity.subscribeSalesPrice;
    }

    private boolean isSubscribeDiscountRateZero() {
        return entity != null && Double.compare(entity.subscribeDiscountRate, 0) == 0;
    }

    public String getName() {
        return entity != null ? entity.name : "";
    }

    /**
     * Builds a new RatingVO on each call from the entity's count and average. It returns null only
     * when there is no entity.
     */
    public RatingVO getRating() {
        if (entity == null) {
            return null;
        }
        RatingVO rating = new RatingVO();
        rating.setRatingCount(entity.ratingCount);
        rating.setRatingAverage(entity.ratingAverage);
        return rating;
    }

    public String getPriceTitle() {
        return entity != null ? entity.priceTitle : "";
    }

    /**
     * Formats the boxed price with thousands separators, for example 15000 becomes "15,000". A
     * missing entity or a null price gives an empty string.
     */
    public String getFormattedPrice() {
        return entity != null && entity.price != null ? NumberUtil.formatNumber(entity.price.longValue(), "#,###") : "";
    }

    public String getUnitPrice() {
        return entity != null ? entity.unitPrice : "";
    }

    public boolean isSubscribable() {
        return entity != null && entity.subscribable;
    }

    /**
     * With an entity, the stored flag decides. Without one, the fallback is false, because both
     * helpers return false when there is no entity.
     */
    public boolean shouldShowAvailableSubscribeText() {
        return (entity != null) ? entity.showAvailableSubscribeText : hasSubscribeDiscount() || isSubscribeDiscountRateZero();
    }

    public long getSubscribeSalesPrice() {
        return entity != null ? entity.subscribeSalesPrice : 0L;
    }

}
