/*
 * Callbacks for delivery-option UI events: a designated-delivery click, a choice of one option
 * with its list position, and a generic action; the object arguments may be null.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.callback;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.domain.checkout.dto.DeliveryOptItem;

public interface CheckoutDeliveryOptCallback {
    void onDesignatedDeliveryClick(@Nullable String checkoutInstallmentOffset);

    void onOptClick(@Nullable DeliveryOptItem deliveryOptItem, int position);

    void processAction(@Nullable ActionVO<?> actionVO);
}
