/*
 * Contract for the selected-option panel. It takes a quantity change listener, price, visibility,
 * subscription promotions and vendor item data, and it completes subscription add-to-cart through
 * a listener callback.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.PriceExpressionDTO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SubscriptionPromotion;

import java.util.List;

public interface LiveSnsSelectedOptionInterface {

    void setOnSnsQuantityChangeListener(LiveQuantityChangeListener listener);

    void setPrice(@Nullable PriceExpressionDTO priceExpressionDTO);

    void setVisibility(boolean visibility);

    void onDismiss();

    void onQuantityUpdated();

    /**
     * The listener is non-null and receives onSubAddCartFinished.
     */
    void addCartSubs(@NonNull LiveSubAddCartListener listener);

    void handleDetailSubscribePromotion(List<SubscriptionPromotion> list);

    /**
     * The vendor item is required; the selection listener may be null.
     */
    void displayData(@NonNull SdpVendorItemVO vendorItem, @Nullable LiveHandleBarExtraListView.ItemSelectionListener itemSelectionListener);
}
