/*
 * Sends one analytics event per cart tab click. Each method builds its schema with the sid read
 * from CartSharedPref at call time, then sends it through FluentLogger's event builder.
 */
package com.telvilia.mobile.domain.cart.mornitoring.logger;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.domain.cart.common.interactor.CartTabSwitchLoggingInteractor;
import com.telvilia.mobile.domain.cart.data.sharedpref.CartSharedPref;
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartNormalTabClick;
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartWishlistTabClick;

public class CartTabSwitchLoggingInteractorImpl implements CartTabSwitchLoggingInteractor {


    @Override
    public void logClickNormalTab() {
        CartNormalTabClick schema = CartNormalTabClick.newBuilder().setSid(CartSharedPref.getSid()).build();
        FluentLogger.createEventBuilder().withSchema(schema).send();
    }

    @Override
    public void logClickWishTab() {
        // The wishlist schema is built with builder() while the normal-tab schema uses
        // newBuilder(); each schema class names its own factory.
        CartWishlistTabClick schema = CartWishlistTabClick.builder().setSid(CartSharedPref.getSid()).build();
        FluentLogger.createEventBuilder().withSchema(schema).send();
    }

}
