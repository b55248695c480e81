/*
 * Response wrapper for the cart reminder remove-from-cart call, holding its parsed payload in a
 * single nullable rData field.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto.response;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartReminderRemoveCart;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class CartReminderRemoveCartResp extends JsonResponse implements VO {
    @Nullable
    private CartReminderRemoveCart rData;

    @Nullable
    public final CartReminderRemoveCart getRData() {
        return rData;
    }

    /**
     * Gives JsonResponse the same rData reference as a plain Object, while getRData offers the
     * typed view of that field.
     */
    @Override
    @Nullable
    public Object getRdata() {
        return rData;
    }

    public final void setRData(@Nullable CartReminderRemoveCart cartReminderRemoveCart) {
        rData = cartReminderRemoveCart;
    }
}
