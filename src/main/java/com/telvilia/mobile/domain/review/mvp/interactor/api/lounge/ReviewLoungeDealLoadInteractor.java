/*
 * Fetches review-lounge deal data from a URL and reports the result through the caller's Callback.
 * loadDeal calls cancelRequest, stores a new cancelable request in the inherited request field,
 * and runs it with an HttpCallback that wraps the caller's callback. The request carries common
 * headers, a StatusInterceptor and the progress handler.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api.lounge;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.domain.review.model.dto.CoupangSrlVO;
import com.telvilia.mobile.domain.review.model.dto.JsonCoupangSrlVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.common.ReviewApiLoader;
import com.telvilia.mobile.domain.review.mvp.interactor.api.common.ReviewDealLoadInteractor;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

/**
 * <h1>리뷰라운지 딜 정보를 url 로 요청하는 interactor</h1>
 */
public class ReviewLoungeDealLoadInteractor extends ReviewApiLoader<JsonCoupangSrlVO> implements ReviewDealLoadInteractor {

    /**
     * Added as an interceptor to every request this class builds.
     */
    private NetworkProgressHandler progressHandler;

    public ReviewLoungeDealLoadInteractor(final NetworkProgressHandler progressHandler) {
        this.progressHandler = progressHandler;
    }

    @Override
    public void loadDeal(final String url, final Callback callback) {
        // Runs before request is reassigned, so cancelRequest acts on the previous request and not
        // on the new one.
        cancelRequest();
        request = createDealRequest(url);
        executeRequest(request, new HttpCallback(callback));
    }

    public IRequest<JsonCoupangSrlVO> createDealRequest(final String url) {
        // Uses the static Network builder with NetworkUtil common headers; cancelable(true) allows
        // the request to be cancelled.
        return Network.requestBuilder(url, JsonCoupangSrlVO.class)
                .headers(NetworkUtil.commonHeaders())
                .interceptor(new StatusInterceptor())
                .interceptor(progressHandler)
                .cancelable(true)
                .build();
    }

    /**
     * 딜 정보를 받아오는 콜백 클래스 정의
     */
    static class HttpCallback extends HttpResponseCallback<JsonCoupangSrlVO> {
        /**
         * Receives the mapped events: an error goes to onDealLoading, request start to
         * onDealMissing and cancellation to onDealError.
         */
        private Callback callback;

        public HttpCallback(@NonNull final Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onError(final HttpNetworkError error) {
            super.onError(error);
            callback.onDealLoading();
        }

        @Override
        public void onRequestStarted(final HttpRequest request) {
            super.onRequestStarted(request);
            callback.onDealMissing();
        }

        @Override
        public void onResponse(final JsonCoupangSrlVO response) {

            // Only RET0000 with a CoupangSrlVO payload counts as loaded. RET8800 passes its code
            // and message on, and any other code produces no callback.
            if ("RET0000".equals(response.getrCode()) && response.getRdata() instanceof CoupangSrlVO) {
                callback.onDealLoaded((CoupangSrlVO) response.getRdata());
            } else if ("RET8800".equals(response.getrCode())) {
                callback.onDealUrlLoaded(response.getrCode(), response.getrMessage());
            }
        }

        @Override
        public void onCancel() {
            super.onCancel();
            callback.onDealError();
        }
    }
}
