/*
 * Factory interface that builds a SubscriptionCartHandler bound to a Context and a result
 * callback.
 */
package com.telvilia.mobile.domain.subscription.common.module;

import android.content.Context;

public interface SubscriptionModelFactory {
    SubscriptionCartHandler createCartHandler(Context context, SubscriptionCartHandler.Callback callback);
}
