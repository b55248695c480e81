/*
 * Serializable value for a subscription promotion: an int id plus nullable cash amount and detail
 * text attributes, with setters and a copy method.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class SubscriptionPromotion implements Serializable, VO {
    @Nullable
    private TextAttributeVO cashAmount;

    @Nullable
    private TextAttributeVO promotionDetail;
    /**
     * Primitive int, so it reads 0 until setPromotionId is called.
     */
    private int promotionId;

    /**
     * Builds a new instance with this one's promotion id and the same promotionDetail reference.
     * cashAmount is not carried over, so it stays null in the copy.
     */
    @NonNull
    public SubscriptionPromotion copy() {
        SubscriptionPromotion obj = new SubscriptionPromotion();
        obj.setPromotionId(getPromotionId());
        obj.setPromotionDetail(getPromotionDetail());
        return obj;
    }

    @Nullable
    public TextAttributeVO getCashAmount() {
        return cashAmount;
    }

    @Nullable
    public TextAttributeVO getPromotionDetail() {
        return promotionDetail;
    }

    public int getPromotionId() {
        return promotionId;
    }

    public void setCashAmount(@Nullable final TextAttributeVO amount) {
        cashAmount = amount;
    }

    public void setPromotionDetail(@Nullable final TextAttributeVO detail) {
        promotionDetail = detail;
    }

    public void setPromotionId(int id) {
        promotionId = id;
    }
}
