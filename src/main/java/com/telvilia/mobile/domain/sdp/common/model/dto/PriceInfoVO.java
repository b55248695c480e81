/*
 * Groups a product's price data: several PriceExpressionDTO blocks, PriceInfoDTO summaries, coupon
 * download and subscription info, and two long amounts. Three of the expression getters never
 * return null, but they behave differently. getAtfPriceExpression and
 * getSubscribeHandlebarPriceExpression create and store an empty PriceExpressionDTO on first call,
 * so later calls return that same object and edits to it persist. getOptionPriceExpression instead
 * returns a new empty object on each call while its field is null, so edits to that object are
 * lost. The remaining object getters return null when unset.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;

public class PriceInfoVO implements DTO {
    @Nullable
    private PriceExpressionDTO atfPriceExpression;
    @Nullable
    private PriceInfoDTO coupangPriceInfo;
    @Nullable
    private CouponDownloadVO couponDownload;
    @Nullable
    private PriceInfoDTO couponPriceInfo;
    /**
     * A primitive long that reads 0 when unset. It is separate from the finalPriceValue inside
     * each PriceExpressionDTO, and nothing here keeps them equal.
     */
    private long finalPrice;
    @Nullable
    private PriceExpressionDTO optionPriceExpression;
    @Nullable
    private SubscribePriceInfoDTO subscribePriceInfo;
    @Nullable
    private PriceExpressionDTO subscribeHandlebarPriceExpression;
    /**
     * Also a primitive long, so an unset value and a price of 0 look identical.
     */
    private long subscribeLowestPrice;
    @Nullable
    private PriceInfoDTO totalPriceInfo;

    @NonNull
    public PriceExpressionDTO getAtfPriceExpression() {
        // Creating the object writes it to the field, so the first call to this getter changes the
        // object's state.
        if (atfPriceExpression == null) {
            atfPriceExpression = new PriceExpressionDTO();
        }
        return atfPriceExpression;
    }

    /**
     * Passing null resets the field, so the next getAtfPriceExpression call builds a new empty
     * object.
     */
    public void setAtfPriceExpression(@Nullable final PriceExpressionDTO atfPriceExpression) {
        this.atfPriceExpression = atfPriceExpression;
    }

    @Nullable
    public PriceInfoDTO getCoupangPriceInfo() {
        return coupangPriceInfo;
    }

    @Nullable
    public CouponDownloadVO getCouponDownload() {
        return couponDownload;
    }

    @Nullable
    public PriceInfoDTO getCouponPriceInfo() {
        return couponPriceInfo;
    }

    public long getFinalPrice() {
        return finalPrice;
    }

    @NonNull
    public PriceExpressionDTO getOptionPriceExpression() {
        // No caching happens here: while the field is null, two calls return two different empty
        // objects.
        return optionPriceExpression == null ? new PriceExpressionDTO() : optionPriceExpression;
    }

    public void setOptionPriceExpression(@Nullable final PriceExpressionDTO optionPriceExpression) {
        this.optionPriceExpression = optionPriceExpression;
    }

    @NonNull
    public PriceExpressionDTO getSubscribeHandlebarPriceExpression() {
        // Follows the same lazy pattern as getAtfPriceExpression: the empty object is stored, and
        // later calls return it.
        if (subscribeHandlebarPriceExpression == null) {
            subscribeHandlebarPriceExpression = new PriceExpressionDTO();
        }
        return subscribeHandlebarPriceExpression;
    }

    public void setSubscribeHandlebarPriceExpression(@Nullable final PriceExpressionDTO subscribeHandlebarPriceExpression) {
        this.subscribeHandlebarPriceExpression = subscribeHandlebarPriceExpression;
    }

    public long getSubscribeLowestPrice() {
        return subscribeLowestPrice;
    }

    @Nullable
    public SubscribePriceInfoDTO getSubscribePriceInfo() {
        return subscribePriceInfo;
    }

    @Nullable
    public PriceInfoDTO getTotalPriceInfo() {
        return totalPriceInfo;
    }
}
