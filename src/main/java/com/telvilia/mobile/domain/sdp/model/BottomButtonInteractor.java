/*
 * Contract for the bottom button network calls: checking a wish, loading a subscription bubble
 * message and checking a gift card. All of them answer through one shared Callback.
 */
package com.telvilia.mobile.domain.sdp.model;

import com.telvilia.mobile.common.dto.product.GiftCardCheckOutVO;
import com.telvilia.mobile.domain.subscription.common.dto.SubscriptionBubbleMessageVO;
import com.telvilia.mobile.network.HttpMethod;

import java.util.List;
import java.util.Map;

public interface BottomButtonInteractor {

    interface Callback {

        void onWishChecked(boolean clicked, HttpMethod httpMethod, boolean wished);

        void onBubbleMessageLoaded(SubscriptionBubbleMessageVO bubble);

        void onError();

        void onGiftCardChecked(GiftCardCheckOutVO giftCardCheckOutVO);
    }

    void checkWish(String Url, HttpMethod httpMethod, boolean clicked, Callback callback);

    void fetchBubbleMessage(String messageUrl, Callback callback);

    void checkGiftCard(String url, List<Map.Entry<String, String>> headers, Callback callback);
}
