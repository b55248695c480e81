/*
 * Declares the checkout callbacks for picking a delivery option, either by its code or by an item
 * together with its position.
 */
package com.telvilia.mobile.domain.order.view.callback;

import com.telvilia.mobile.domain.order.dto.DeliveryOptItem;

public interface CheckoutDeliveryOptCallback {
    void onDeliveryOptSelected(String optSrCode);

    void onDeliveryOptItemSelected(DeliveryOptItem item, int itemIndex);

}
