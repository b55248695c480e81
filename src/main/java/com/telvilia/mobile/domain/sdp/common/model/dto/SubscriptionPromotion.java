/*
 * Represents one subscription promotion: an int id, a detail text attribute and a cash amount text
 * attribute, with setters, getters and a copy method.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class SubscriptionPromotion implements Serializable, VO {
    /**
     * Defaults to 0 until setPromotionId is called.
     */
    private int promotionId;
    @Nullable
    private TextAttributeVO promotionDetail;
    @Nullable
    private TextAttributeVO cashAmount;

    public void setPromotionId(final int promotionId) {
        this.promotionId = promotionId;
    }

    public void setPromotionDetail(@Nullable final TextAttributeVO promotionDetail) {
        this.promotionDetail = promotionDetail;
    }

    public void setCashAmount(@Nullable final TextAttributeVO cashAmount) {
        this.cashAmount = cashAmount;
    }

    public int getPromotionId() {
        return promotionId;
    }

    @Nullable
    public TextAttributeVO getPromotionDetail() {
        return promotionDetail;
    }

    @Nullable
    public TextAttributeVO getCashAmount() {
        return cashAmount;
    }

    /**
     * Builds a new instance that carries the id and the promotionDetail reference; the
     * TextAttributeVO object is shared with this one, not cloned, so a change to it shows in both.
     */
    @NonNull
    public SubscriptionPromotion copy() {
        SubscriptionPromotion subscriptionPromotion = new SubscriptionPromotion();
        subscriptionPromotion.setPromotionId(getPromotionId());
        subscriptionPromotion.setPromotionDetail(getPromotionDetail());
        return subscriptionPromotion;
    }
}
