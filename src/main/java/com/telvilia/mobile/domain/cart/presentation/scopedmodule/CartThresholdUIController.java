/*
 * UI controller callbacks for threshold product cards: opening a product page, adding a product to
 * the cart, and asking for more items of a product group.
 */
package com.telvilia.mobile.domain.cart.presentation.scopedmodule;

import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartThresholdUIController extends ScopedModule.UIController {
    @NotNull public static final String EVENT_GO_TO_SDP = "event_go_to_sdp";
    @NotNull public static final String EVENT_ADD_TO_CART = "event_add_to_cart";
    @NotNull public static final String EVENT_MORE_FBI_ITEM = "event_more_fbi_item";
    void eventGoToSdp(@NotNull ProductVitaminEntity productEntity, @NotNull ViewEvent logData);
    /**
     * Here the log data is a boolean and the int is named productSize, unlike the fbi widget's
     * position and String log data.
     */
    void eventAddToCart(@NotNull ProductVitaminEntity productEntity, int productSize, boolean logData);

    /**
     * entity may be null, so implementers must handle a missing group.
     */
    void eventMoreFbiItem(@Nullable MixedProductGroupEntity entity);
}
