/*
 * Groups the benefit parts of a cart response: selection status, coupon badges, same-day landing
 * info, reward cash messages and page-view logging. Every field may be null and is only readable
 * through getters.
 */
package com.telvilia.mobile.domain.cart.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.cart.dto.CartAdditionalLandingInfo;
import com.telvilia.mobile.domain.cart.dto.PromotionMessageSection;
import com.telvilia.mobile.foundation.dto.DTO;

public class CartAllBenefitDTO implements DTO {
    @Nullable
    private CartSelectStatusDTO selectStatus;
    @Nullable
    private CartAdditionalInfo couponBadge;
    @Nullable
    private CartAdditionalLandingInfo sameDay;
    @Nullable
    private PromotionMessageSection rewardCash;
    @Nullable
    private CartAllBenefitLoggingVO logging;

    /**
     * The returned CartAdditionalInfo has an update method for folding it into an earlier
     * instance.
     */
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
