/*
 * Fetches review-lounge list data from a URL and reports it through the caller's Callback.
 * loadReviewList calls cancelRequest and then replaces the inherited request. The new request is
 * cancelable, is built on the injected CoupangNetwork with a StatusInterceptor, the progress
 * handler and the interceptors list, and runs with HttpCallback. NextHttpCallback forwards
 * successful follow-up payloads to onMoreLoaded.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.lounge;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.domain.review.model.dto.JsonReviewLoungeVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewLoungeVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.common.ReviewApiLoader;
import com.telvilia.mobile.domain.review.mvp.interactor.api.common.ReviewListLoadInteractor;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.List;

/**
 * <h1>리뷰라운지 리스트를 요청하는 interactor</h1>
 */
public class ReviewLoungeListLoadInteractor extends ReviewApiLoader<JsonReviewLoungeVO> implements ReviewListLoadInteractor {

    private final NetworkProgressHandler progressHandler;
    /**
     * The request builder comes from this injected network instead of the static Network builder.
     */
    private final CoupangNetwork network;
    private final DeviceUser deviceUser;
    private List<Interceptor> interceptors;

    public ReviewLoungeListLoadInteractor(final NetworkProgressHandler progressHandler, final CoupangNetwork network, final DeviceUser deviceUser) {
        this.progressHandler = progressHandler;
        this.network = network;
        this.deviceUser = deviceUser;
    }

    @Override
    public void loadReviewList(final String url, final Callback callback) {
        // Runs before request is reassigned, so the previous request is the one cancelled.
        cancelRequest();
        request = createListRequest(url);
        executeRequest(request, new HttpCallback(callback));
    }

    public IRequest<JsonReviewLoungeVO> createListRequest(final String url) {
        // Interceptors are registered in this order: status check, progress handler, then the
        // extra list.
        return network.requestBuilder(url, JsonReviewLoungeVO.class)
                .interceptor(new StatusInterceptor())
                .interceptor(progressHandler)
                .interceptors(interceptors)
                .cancelable(true)
                .build();
    }

    /**
     * 추가 리스트를 받아오는 콜백 클래스 정의
     */
    static class NextHttpCallback extends HttpResponseCallback<JsonReviewLoungeVO> {
        private Callback callback;

        @Override
        public void onResponse(final JsonReviewLoungeVO response) {
            // A missing payload returns before the code check, so neither success nor failure is
            // reported.
            if (response.getRdata() == null) {
                return;
            }
            // Only RET0000 with a ReviewLoungeVO payload is forwarded. Any other code is dropped
            // with no error callback.
            if ("RET0000".equals(response.getrCode()) && response.getRdata() instanceof ReviewLoungeVO) {
                callback.onMoreLoaded((ReviewLoungeVO) response.getRdata());
            }
        }
    }

    /**
     * 리스트를 가져오는 콜백 클래스 정의
     */
    static class HttpCallback extends HttpResponseCallback<JsonReviewLoungeVO> {
        /**
         * Receives the mapped events: an error goes to onListFailed, request start to onListEmpty
         * and cancellation to onListLoading.
         */
        private Callback callback;

        public HttpCallback(@NonNull final Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onError(final HttpNetworkError error) {
            // In onError, onRequestStarted and onCancel, the superclass handler runs before the
            // caller's callback.
            super.onError(error);
            callback.onListFailed();
        }

        @Override
        public void onRequestStarted(final HttpRequest request) {
            super.onRequestStarted(request);
            callback.onListEmpty();
        }

        @Override
        public void onResponse(final JsonReviewLoungeVO response) {
            // RET0000 with a ReviewLoungeVO payload goes to onListLoaded, and RET8800 sends its
            // code and message to onListError. Any other code, or RET0000 with another payload
            // type, produces no callback.
            if ("RET0000".equals(response.getrCode()) && response.getRdata() instanceof ReviewLoungeVO) {
                callback.onListLoaded((ReviewLoungeVO) response.getRdata());
            } else if ("RET8800".equals(response.getrCode())) {
                callback.onListError(response.getrCode(), response.getrMessage());
            }
        }

        @Override
        public void onCancel() {
            super.onCancel();
            callback.onListLoading();
        }
    }
}
