/*
 * Response wrapper for the cart reminder quantity update call, holding a
 * CartReminderUpdateQuantity payload in one nullable rData field.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto.response;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartReminderUpdateQuantity;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class CartReminderUpdateQuantityResp extends JsonResponse implements VO {
    @Nullable
    private CartReminderUpdateQuantity rData;

    @Nullable
    public final CartReminderUpdateQuantity getRData() {
        return rData;
    }

    /**
     * Exposes the same rData field as an Object to satisfy JsonResponse; getRData returns the
     * identical reference with its concrete type.
     */
    @Override
    @Nullable
    public Object getRdata() {
        return rData;
    }

    public final void setRData(@Nullable CartReminderUpdateQuantity cartReminderUpdateQuantity) {
        rData = cartReminderUpdateQuantity;
    }
}
