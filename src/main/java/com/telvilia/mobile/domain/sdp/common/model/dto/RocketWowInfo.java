/*
 * Groups a product-side benefit, a user-side benefit and a member promotion, each nullable and
 * exposed only through a getter. The class has no setters.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;

public class RocketWowInfo implements Serializable, DTO {
    @Nullable
    private SdpWowBenefit productBenefit;
    @Nullable
    private SdpWowBenefit userBenefit;
    @Nullable
    private SdpWowPromotion wowMemberPromotion;

    @Nullable
    public SdpWowBenefit getProductBenefit() {
        return productBenefit;
    }

    @Nullable
    public SdpWowBenefit getUserBenefit() {
        return userBenefit;
    }

    /**
     * Named getWowPromotion, but it reads the wowMemberPromotion field.
     */
    @Nullable
    public SdpWowPromotion getWowPromotion() {
        return wowMemberPromotion;
    }
}
