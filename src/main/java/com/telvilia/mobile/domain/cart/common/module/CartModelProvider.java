/*
 * Factory for cart collaborators: creates cart and subscription-cart handlers, the latter bound to
 * a context and a callback, and returns the data store and error handler.
 */
package com.telvilia.mobile.domain.cart.common.module;

import android.content.Context;

public interface CartModelProvider {

    CartHandler newCartHandler();
    
    SubscriptionCartHandler newSubscriptionCartHandler(Context context, SubscriptionCartHandler.Callback callback);
    
    CartDataStore getCartDataStore();

    CartErrorHandler getCartErrorHandler();

}
