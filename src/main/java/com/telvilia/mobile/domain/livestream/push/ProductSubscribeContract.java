/*
 * Splits product subscription into an interactor that starts subscribe and unsubscribe requests,
 * and a callback that reports either the returned ProductSubscribeDto or an error message.
 * cancelRequests is provided alongside the two requests.
 */
package com.telvilia.mobile.domain.livestream.push;

import com.telvilia.mobile.domain.livestream.livehome.model.ProductSubscribeDto;

import org.jetbrains.annotations.NotNull;

public interface ProductSubscribeContract {
    interface Callback{
        void onSubscribeSuccess(@NotNull ProductSubscribeDto subscribe);
        void onSubscribeFailed(@NotNull String errorMessage);
        void onUnsubscribeSuccess(@NotNull ProductSubscribeDto cancelColumn);
        void onUnsubscribeFailed(@NotNull  String errorMessage);
    }

    interface Interactor {
        void subscribe(@NotNull String itemId,
                       @NotNull String type,
                       @NotNull Callback callback);
        /**
         * Unsubscribing takes only the item id, with no type, unlike subscribe.
         */
        void unSubscribe(@NotNull String itemId,
                         @NotNull Callback callback);
        void cancelRequests();
    }
}
