/*
 * Defines the String keys for three landing update events: a delivery check box change, a delivery
 * material choice and a paybox pay type switch.
 */
package com.telvilia.mobile.domain.order.event;

public interface CheckoutLandingUpdateEvent {
    String EVENT_DELIVERY_CHECK_BOX_CHANGE = "DELIVERYCHECKBOXCHANGE";
    String EVENT_FRESH_BAG_SELECT_DELIVERY_MATERIAL = "selectDeliveryMaterial";
    String EVENT_SWITCH_PAYBOX = "PAYBOXSWITCHPAYTYPE";
}
