/*
 * Reads VFP list fields for display. It keeps the entity only when it is a VfpEntityVo. For any
 * other entity, each getter returns an empty string, zero, false or null instead of reading
 * fields.
 */
package com.telvilia.mobile.domain.vfp.widget;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.RatingVO;
import com.telvilia.mobile.common.dto.widget.VfpEntityVo;
import com.telvilia.mobile.foundation.util.NumberUtil;

public class VfpItemAdapter {
    private VfpEntityVo entity;

    public VfpItemAdapter(ListItemEntity entity) {
        if (entity instanceof VfpEntityVo) {
            this.entity = (VfpEntityVo) entity;
        }
    }

    public String getUnitPrice() {
        return entity != null ? entity.unitPrice : "";
    }

    public String getName() {
        return entity != null ? entity.name : "";
    }

    public boolean isSubscribable() {
        return entity != null ? entity.subscribable : false;
    }

    /**
     * Builds a new RatingVO on each call from the entity's count and average. It returns null when
     * there is no entity.
     */
    public RatingVO getRating() {
        if (entity != null) {
            RatingVO rating = new RatingVO();
            rating.setRatingCount(entity.ratingCount);
            rating.setRatingAverage(entity.ratingAverage);
            return rating;
        }
        return null;
    }

    private boolean isPriceBelowSubscribePrice() {
        return entity != null ? (entity.price < entity.subscribeSalesPrice) : false;
    }

    private boolean hasZeroSubscribeDiscount() {
        // Double.compare treats only an exact 0.0 as zero. A rate of -0.0 compares as lower, so it
        // gives false.
        return entity != null ? Double.compare(entity.subscribeDiscountRate, 0) == 0 : false;
    }

    public boolean isSubscribeTextShown() {
        // With an entity, the flag comes straight from it. Otherwise both helpers return false, so
        // the result is false.
        if (entity != null) {
            return entity.showAvailableSubscribeText;
        } else {
            return isPriceBelowSubscribePrice() || hasZeroSubscribeDiscount();
        }
    }

    public String getPriceTitle() {
        return entity != null ? entity.priceTitle : "";
    }

    public long getSubscribeSalesPrice() {
        return entity != null ? entity.subscribeSalesPrice : 0;
    }

    public String getFormattedPrice() {
        // For example, 1234567 becomes 1,234,567. A null price gives an empty string.
        if (entity != null && entity.price != null) {
            return NumberUtil.format(entity.price.longValue(), "#,###");
        }
        return "";
    }

    public long getAppliedCouponSubscribeSalesPrice() {
        return entity != null ? entity.appliedCouponSubscribeSalesPrice : 0;
    }
}
