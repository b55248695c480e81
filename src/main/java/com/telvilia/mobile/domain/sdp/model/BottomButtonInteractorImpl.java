/*
 * Implements the bottom button calls by building one SdpRequest per call and executing it on the
 * inherited networkHelper. Each method returns without sending a request when its URL is empty.
 * Each success handler forwards the result only when it has the expected type. Only checkGiftCard
 * registers an error callback, so it alone can report onError.
 */
package com.telvilia.mobile.domain.sdp.model;

import com.telvilia.mobile.common.dto.product.GiftCardCheckOutVO;
import com.telvilia.mobile.common.dto.product.JsonGiftCardCheckOutVO;
import com.telvilia.mobile.domain.sdp.common.model.ErrorCallback;
import com.telvilia.mobile.domain.sdp.common.model.SdpRequest;
import com.telvilia.mobile.domain.sdp.internal.SdpInteractor;
import com.telvilia.mobile.domain.sdp.vo.JsonSnsSdpBubbleMessageResponse;
import com.telvilia.mobile.domain.subscription.common.dto.SubscriptionBubbleMessageVO;
import com.telvilia.mobile.domain.wish.common.dto.WishCheckVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpMethod;

import java.util.List;
import java.util.Map;

public class BottomButtonInteractorImpl extends SdpInteractor implements BottomButtonInteractor {

    public BottomButtonInteractorImpl(int contextKey) {
        super(contextKey);
    }

    @Override
    public void checkWish(String wishCheckUrl, final HttpMethod httpMethod, final boolean clicked, final Callback callback) {
        if (StringUtil.isEmpty(wishCheckUrl)) {
            return;
        }

        SdpRequest request = SdpRequest.Builder.create()
                .url(wishCheckUrl)
                .method(httpMethod)
                .responseType(WishCheckVO.class)
                .callback(new SdpRequest.SdpRequestCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        // Only a Boolean result is forwarded, as the wished state; any other
                        // object is dropped.
                        if (object instanceof Boolean) {
                            callback.onWishChecked(clicked, httpMethod, (Boolean) object);
                        }
                    }
                })
                .build();

        request.execute(this.networkHelper);
    }

    @Override
    public void fetchBubbleMessage(String messageUrl, final Callback callback) {
        // An empty URL sends no request and triggers no callback.
        if (StringUtil.isEmpty(messageUrl)) {
            return;
        }

        SdpRequest request = SdpRequest.Builder.create()
                .url(messageUrl)
                .responseType(JsonSnsSdpBubbleMessageResponse.class)
                .callback(new SdpRequest.SdpRequestCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        // The response is parsed with JsonSnsSdpBubbleMessageResponse, and only a
                        // SubscriptionBubbleMessageVO result is passed on.
                        if (response instanceof SubscriptionBubbleMessageVO) {
                            callback.onBubbleMessageLoaded((SubscriptionBubbleMessageVO) response);
                        }
                    }
                }).build();

        request.execute(this.networkHelper);
    }

    @Override
    public void checkGiftCard(String url, List<Map.Entry<String, String>> headers, final Callback callback) {
        if (StringUtil.isEmpty(url)) {
            return;
        }

        // Always sent as POST, with the headers list as params.
        SdpRequest request = SdpRequest.Builder.create()
                .url(url)
                .method(HttpMethod.POST)
                .params(headers)
                .responseType(JsonGiftCardCheckOutVO.class)
                .callback(new SdpRequest.SdpRequestCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        if (object instanceof GiftCardCheckOutVO) {
                            callback.onGiftCardChecked((GiftCardCheckOutVO) object);
                        }
                    }
                })
                .errorCallback(new ErrorCallback() {
                    @Override
                    public void fail(String code, String message) {
                        // The error code and message are discarded; the caller learns only that
                        // the check failed.
                        callback.onError();
                    }
                })

                .build();

        request.execute(this.networkHelper);
    }
}
