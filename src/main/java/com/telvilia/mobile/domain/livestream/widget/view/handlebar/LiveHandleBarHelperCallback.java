/*
 * Callbacks through which LiveHandleBarHelper reports add-to-cart success with the cart item
 * count, reconfirm prompts, subscription or checkout continuation, and quantity info updates.
 */
package com.telvilia.mobile.domain.livestream.widget.view.handlebar;

import androidx.annotation.Nullable;

public interface LiveHandleBarHelperCallback {
    void onHelperAddCartSuccess(long quantity);
    void onHelperRequestAddCartReconfirm(@Nullable final String message);
    void onHelperRequestSubscription();
    void onHelperCheckout(final String type);
    void onHelperQuantityUpdated();
}
