/*
 * UI controller callbacks for cart feed product cards, each passing an interstitial product and
 * its ViewEvent log data to open its product page or add it to the cart.
 */
package com.telvilia.mobile.domain.cart.presentation.scopedmodule;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity;

import org.jetbrains.annotations.NotNull;

public interface CartFeedUIController extends ScopedModule.UIController {
    /**
     * Same values as the fbi widget and threshold keys, so the string alone does not tell which
     * controller raised an event.
     */
    @NotNull public static final String EVENT_GO_TO_SDP = "event_go_to_sdp";
    @NotNull public static final String EVENT_ADD_TO_CART = "event_add_to_cart";
    void eventGoToSdp(
            @NotNull CartInterstitialProductEntity item,
            @NotNull ViewEvent logData);
    void eventAddToCart(
            @NotNull CartInterstitialProductEntity item,
            @NotNull ViewEvent logData);
}
