/*
 * Holds camelCase event names for checkout logging, covering page views, the one-click purchase,
 * the payment button, and the page's widgets and web view. The class has a private constructor and
 * a single instance.
 */
package com.telvilia.mobile.domain.checkout.availablelog;

import org.jetbrains.annotations.NotNull;

public final class EventName {
    @NotNull
    public static final EventName INSTANCE = new EventName();

    private EventName(){
    }
    
    public static final String ONECLICK_PURCHASE_PAGE = "oneClickPurchasePage";
    public static final String CHECKOUT_PAGE = "checkoutPage";
    public static final String ONECLICK_PURCHASE = "oneClickPurchase";
    
    /**
     * 결제 진행하기
     */
    public static final String PAYMENT_BUTTON = "paymentButton";
    public static final String CHECKOUT_WIDGETS = "checkoutWidgets";
    public static final String CHECKOUT_WEBVIEW = "checkoutWebView";
}
