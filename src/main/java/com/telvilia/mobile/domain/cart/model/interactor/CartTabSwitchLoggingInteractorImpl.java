/*
 * Each call sends one tab-click event to the FluentLogger singleton, built with the sid read from
 * CartSharedPref. The two methods differ only in the event schema and its builder factory, builder
 * versus newBuilder.
 */
package com.telvilia.mobile.domain.cart.model.interactor;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.domain.cart.CartSharedPref;
import com.telvilia.mobile.domain.cart.schema.CartNormalTabClick;
import com.telvilia.mobile.domain.cart.schema.CartSnsTabClick;

public class CartTabSwitchLoggingInteractorImpl implements CartTabSwitchLoggingInteractor {

    @Override
    public void logSnsTabClick() {
        // The sid is read on each call, so a changed value appears in the very next event.
        CartSnsTabClick click = CartSnsTabClick.builder()
                .setSid(CartSharedPref.getSid())
                .build();
        FluentLogger.getInstance().log(click)
                .send();
    }

    @Override
    public void logNormalTabClick() {
        CartNormalTabClick click = CartNormalTabClick.newBuilder()
                .setSid(CartSharedPref.getSid())
                .build();
        FluentLogger.getInstance().log(click)
                .send();
    }
}
