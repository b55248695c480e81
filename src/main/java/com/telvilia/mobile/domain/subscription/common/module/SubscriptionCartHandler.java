/*
 * Declares the cart handler that SubscriptionModelFactory creates; addToCart takes product, item,
 * count and source fields and returns a boolean, and results arrive through Callback.onCartResult.
 */
package com.telvilia.mobile.domain.subscription.common.module;

public interface SubscriptionCartHandler {

    interface Callback {
        void onCartResult(boolean isSuccess, String resultMessage);
    }

    boolean addToCart(String productId,
                      String itemId,
                      int count,
                      int channelType,
                      String barcodeId,
                      String sourceInfo,
                      String spType,
                      String extInfo);

}
