/*
 * Groups the subscription promotion data for one vendor item: its id, a short description, the
 * list of SubscriptionPromotion entries and a promotion flag. The accessors are plain, except that
 * the vendor item id getter never returns null.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;
import java.util.List;

public class SdpSubscriptionPromotionInfo implements Serializable, DTO {
    @Nullable
    private String vendorItemId;
    @Nullable
    private TextAttributeVO promotionBriefDescription;
    @Nullable
    private List<SubscriptionPromotion> subscriptionPromotions;
    /**
     * Defaults to false; nothing here ties it to whether subscriptionPromotions is empty or null.
     */
    private boolean promotionFlag;

    public void setVendorItemId(@Nullable final String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    /**
     * Maps a null id to an empty string, so callers can use the result directly, for example in a
     * string comparison, without a null check.
     */
    @NonNull
    public String getVendorItemId() {
        return vendorItemId == null ? "" : vendorItemId;
    }

    public void setPromotionBriefDescription(@Nullable final TextAttributeVO promotionBriefDescription) {
        this.promotionBriefDescription = promotionBriefDescription;
    }

    @Nullable
    public TextAttributeVO getPromotionBriefDescription() {
        return promotionBriefDescription;
    }

    public void setSubscriptionPromotions(@Nullable final List<SubscriptionPromotion> subscriptionPromotions) {
        this.subscriptionPromotions = subscriptionPromotions;
    }

    @Nullable
    public List<SubscriptionPromotion> getSubscriptionPromotions() {
        return subscriptionPromotions;
    }

    public void setPromotionFlag(final boolean promotionFlag) {
        this.promotionFlag = promotionFlag;
    }

    public boolean isPromotionFlag() {
        return promotionFlag;
    }
}
