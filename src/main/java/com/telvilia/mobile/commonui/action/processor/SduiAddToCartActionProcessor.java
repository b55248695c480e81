/*
 * Adds an item to the cart from server-driven UI action data by running the add-to-cart use case
 * from the application-level entry point.
 */
package com.telvilia.mobile.commonui.action.processor;

import android.content.Context;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.cart.SduiAddToCart;
import com.telvilia.mobile.commonui.rds.bussiness.cart.AddToCartSingletonEntryPoint;

import dagger.hilt.android.EntryPointAccessors;

/**
 * 장바구니 담기 Action 을 UI에서 처리하기 위한 Processor
 */
public final class SduiAddToCartActionProcessor extends CommonActionProcessor<SduiAddToCart> {
    @Override
    public void handleAction(
            @Nullable final Context context,
            @Nullable final SduiAddToCart sduiAddToCart
    ) {
        if (context == null) {
            return;
        }
        if (sduiAddToCart == null) {
            return;
        }
        final AddToCartSingletonEntryPoint singletonEntryPoint =
                EntryPointAccessors.fromApplication(context, AddToCartSingletonEntryPoint.class);
        // The use case is invoked with null as its second argument and subscribed with no
        // callbacks, so this processor does not react to the outcome. A null context or null data
        // returns before this point.
        singletonEntryPoint.getAddToCartUseCase().invoke(sduiAddToCart, null).subscribe();
    }
}
