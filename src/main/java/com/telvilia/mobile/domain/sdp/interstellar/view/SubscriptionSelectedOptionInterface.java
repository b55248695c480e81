/*
 * Declares the calls that a subscription option view accepts: showing and hiding it, setting
 * price, promotions and visibility, registering quantity and cart listeners, and handling
 * dismissal.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.common.model.dto.PriceExpressionDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SubscriptionPromotion;
import com.telvilia.mobile.domain.sdp.view.SubAddCartListener;

import java.util.List;

public interface SubscriptionSelectedOptionInterface {
    void hide();
    void setOnSnsQuantityChangeListener(OnQuantityChangeListener onQuantityChangeListener);
    void setPrice(@Nullable PriceExpressionDTO priceExpressionDTO);
    void setVisibility(boolean visible);
    void setPromotions(List<SubscriptionPromotion> promotions);
    void setAddCartListener(@NonNull SubAddCartListener addCartListener);
    /**
     * The vendor item is required, while the selection listener may be null.
     */
    void show(@NonNull SdpVendorItemVO vendorItemVO, @Nullable HandleBarExtraListView.ItemSelectionListener itemSelectionListener);
    void onDismiss();
}
