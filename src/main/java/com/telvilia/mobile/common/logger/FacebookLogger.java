/*
 * Contract for marketing event logging. Direct calls cover views, installs, purchases,
 * registration, add-to-cart and list or detail page loads. newLogger returns a chained builder for
 * assembling a custom event. Nearly every parameter is nullable, so implementations must cope with
 * missing ids, prices, lists and params.
 */
package com.telvilia.mobile.common.logger;

import android.net.Uri;
import android.os.Bundle;

import com.telvilia.mobile.common.dto.product.DealListVO;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FacebookLogger {
    /**
     * Builder: set the event name, params and optionally a value to sum, then call send; each
     * setter returns a Logger for chaining. The two sendEvent methods send ready-made search and
     * view events directly.
     */
    public interface Logger {
        @NotNull
        FacebookLogger.Logger addParam(@NotNull String key, @NotNull String value);

        @NotNull
        FacebookLogger.Logger event(@NotNull String name);

        void send();

        @NotNull
        FacebookLogger.Logger valueToSum(double value);

        void sendEventSearch(@NotNull String keyword, @NotNull String contentId);

        void sendEventViewWithZeroSum(@NotNull String contentId);
    }

    void logFacebook(@Nullable String eventName, @Nullable String value);

    void logFromWeb(@NotNull String eventName, @NotNull Uri uri);

    @NotNull
    FacebookLogger.Logger newLogger();

    void loggingView(@NotNull Bundle bundle);

    void loggingEvent(@Nullable String eventName, double value, @NotNull Bundle bundle);

    void logPurchase(@Nullable String orderId, @Nullable Boolean flag, @Nullable HashMap<String, Object> params);

    void logInstall();

    void logBranchAddToCart(@Nullable Long productId, @Nullable Double price, @Nullable Long quantity);

    /**
     * Takes no order id, unlike logPurchase.
     */
    void logPurchaseForMultiOrders(@Nullable Boolean flag, @Nullable HashMap<String, Object> params);

    void logBranchAddToCartFromSDP(@Nullable Map<String, Object> params);

    void logBranchLoadingSrp(@Nullable DealListVO dealList, @Nullable String keyword);

    void logBranchLoadingPlp(@Nullable DealListVO dealList);

    void logBranchLoadingSdp(@Nullable Long productId, @Nullable Long itemId);

    void logBranchCompleteRegistration();
}
