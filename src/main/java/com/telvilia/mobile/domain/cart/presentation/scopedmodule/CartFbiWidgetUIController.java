/*
 * UI controller callbacks for a widget of product cards: opening a product page, adding a product
 * to the cart along with its position, and asking for more items of a product group.
 */
package com.telvilia.mobile.domain.cart.presentation.scopedmodule;

import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartFbiWidgetUIController extends ScopedModule.UIController {
    /**
     * Event name keys, one per callback below; the threshold controller declares the same three
     * strings.
     */
    @NotNull String EVENT_GO_TO_SDP = "event_go_to_sdp";
    @NotNull String EVENT_ADD_TO_CART = "event_add_to_cart";
    @NotNull String EVENT_MORE_FBI_ITEM = "event_more_fbi_item";

    void eventGoToSdp(
        @NotNull  ProductVitaminEntity  item,
        @NotNull  ViewEvent                           logData);

    /**
     * Unlike eventGoToSdp, the log data here is a plain String, and the item's list position is
     * passed too.
     */
    void eventAddToCart(
            @NotNull  ProductVitaminEntity  item,
            int position,
            @NotNull  String                              logData);

    /**
     * entity may be null, so implementers must handle a missing group.
     */
    void eventMoreFbiItem(@Nullable  MixedProductGroupEntity entity);
}
