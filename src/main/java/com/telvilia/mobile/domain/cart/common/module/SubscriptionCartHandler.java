/*
 * Contract for a handler that adds items to the subscription cart and reports the outcome through
 * Callback with a success flag and a message.
 */
package com.telvilia.mobile.domain.cart.common.module;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * {@link CartModelProvider#newSubscriptionCartHandler(android.content.Context, SubscriptionCartHandler.Callback)}에서 반환할 핸들러(구독 장바구니)
 */
public interface SubscriptionCartHandler {

    /**
     * Adds an item by quantity and price together with error label and message keys, and returns a
     * boolean; only processId is marked nullable, so the other strings are expected to be present.
     */
    boolean addItemToSubscriptionCart(String cartSource,
                                      String cartParamType,
                                      int quantity,
                                      int price,
                                      String errorLabel,
                                      @Nullable String processId,
                                      String errorMessageArea,
                                      String errorMessageClientKey);

    /**
     * Identifies the item by item id and vendor item id instead of quantity and price, with
     * optional scene, screen, impression, error scene and flow type strings.
     */
    boolean addItemToSubscriptionCartNew(@NonNull String cartSource,
                                         @NonNull String cartParamType,
                                         @NonNull int itemId,
                                         @NonNull int vendorItemId,
                                         @Nullable String sceneDesc,
                                         @Nullable String screenId,
                                         @Nullable String impressionId,
                                         @Nullable String errorSceneDesc,
                                         @Nullable String flowType);

    /**
     * Receives the outcome of an add: a success flag and a message.
     */
    interface Callback {
        void onAddCartFinished(boolean success, String message);
    }
}
