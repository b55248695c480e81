/*
 * Defines the checkout request contract. The three page requests answer asynchronously through one
 * Callback, whose hook the implementation picks from the reply's code and content, while
 * sendCountEvent takes no callback at all.
 */
package com.telvilia.mobile.domain.order.model.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.domain.order.dto.CheckoutIntentDTO;
import com.telvilia.mobile.domain.order.dto.CheckoutOrderParams;
import com.telvilia.mobile.domain.order.dto.CheckoutPageVO;
import com.telvilia.mobile.domain.order.model.ChekcoutUpdateParamModel;
import com.telvilia.mobile.network.core.callback.Interceptor;

import java.util.HashMap;
import java.util.List;

public interface CheckoutInteractorNew {

    interface Callback {
        /**
         * Receives each page ready to render, with its arrival time in epoch milliseconds and a
         * label: the landing event, "createOrder" or "updating".
         */
        void onCheckoutPageLoaded(@NonNull CheckoutPageVO checkoutPageVO, long time, final String eventType);

        void onTrackingEvents(List<EventModel> events);

        void onOrderTrackingEvents(List<EventModel> events);

        void onSessionExpired();

        void onLoginRequired();

        void onLoadFailed();

        void onReloadRequired();

        /**
         * logging error
         */
        void logCheckoutError(@NonNull final String apiType, final String statusCode, @Nullable final String msg);
    }

    /**
     * Only the part of queryString after '?' is parsed into eventData, and the interceptor is
     * added to this request alone.
     */
    void loadCheckoutLanding(final CheckoutIntentDTO checkoutIntentDTO, final String eventType, final String queryString, @NonNull final Callback callback, Interceptor interceptor);

    void createOrder(final CheckoutIntentDTO checkoutIntentDTO, HashMap<String, Object> orderExtraMap, final CheckoutOrderParams checkoutOrderParams, @NonNull final Callback callback);

    void updateCheckout(final CheckoutIntentDTO checkoutIntentDTO, final ChekcoutUpdateParamModel updateParamDTO, @NonNull final Callback callback);

    void sendCountEvent(final String eventType, final CheckoutIntentDTO dto);

}
