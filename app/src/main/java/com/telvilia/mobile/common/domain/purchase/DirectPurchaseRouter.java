/*
 * Declares three navigation entry points for a purchase flow. Each is keyed by a request key and
 * takes optional extra attributes, and implementations decide where each call leads.
 */
package com.telvilia.mobile.common.domain.purchase;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DirectPurchaseRouter {
    void goToOneClickPurchase(@NotNull String requestKey,
                              @NotNull Map<String, ? extends Object> requestData,
                              @NotNull String requestName,
                              @Nullable Map<String, ? extends Object> attr);

    void goToInterstitial(@NotNull String requestKey,
                          @NotNull Map<String, ? extends Object> requestData,
                          @NotNull String requestName,
                          @Nullable Map<String, ? extends Object> attr);

    /**
     * Unlike the other two routes, this one takes no request data or request name, only the key
     * and the optional attributes.
     */
    void goToCheckout(@NotNull String requestKey,
                      @Nullable Map<String, ? extends Object> attr);
}
