/*
 * Groups the nullable parts of a cart all-benefit payload: page-view logging, coupon badge data as
 * a CartAdditionalInfo, select status, same-day landing info and a reward-cash promotion section.
 * Each part has a plain getter and no setter, and any of them may be null, so callers check each
 * one before use.
 */
package com.telvilia.mobile.domain.cart.dto.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.cart.dto.CartAdditionalLandingInfo;
import com.telvilia.mobile.domain.cart.dto.PromotionMessageSection;
import com.telvilia.mobile.foundation.dto.DTO;

public class CartAllBenefitDTO implements DTO {
    @Nullable
    private CartAllBenefitLoggingVO logging;
    @Nullable
    private CartAdditionalInfo couponBadge;
    @Nullable
    private CartSelectStatusDTO selectStatus;
    @Nullable
    private CartAdditionalLandingInfo sameDay;
    @Nullable
    private PromotionMessageSection rewardCash;

    @Nullable
    public CartAdditionalInfo getCouponBadge() {
        return couponBadge;
    }

    @Nullable
    public CartAllBenefitLoggingVO getLogging() {
        return logging;
    }

    @Nullable
    public PromotionMessageSection getRewardCash() {
        return rewardCash;
    }

    @Nullable
    public CartAdditionalLandingInfo getSameDay() {
        return sameDay;
    }

    @Nullable
    public CartSelectStatusDTO getSelectStatus() {
        return selectStatus;
    }
}
