/*
 * Fetches a deal list from a given URL over HTTP and reports the outcome to the listener supplied
 * at construction. loadMoreLikeItems builds the request, stores it in the request field and starts
 * it. The anonymous callback turns the response into either onDealListLoaded or onLoadFailed.
 * cancel acts on whichever request was stored last, and a new load is ignored while that stored
 * request reports itself unfinished.
 */
package com.telvilia.mobile.domain.search.morelikethis;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

/**
 * 유사상품 관련 로직
 */
public class MoreLikeThisItemNetwork {
    /**
     * Last request started; loadMoreLikeItems checks it to skip overlapping loads, and cancel uses
     * it.
     */
    private IRequest request;

    private MoreLikeItemLoadModelListener listener;

    public MoreLikeThisItemNetwork(MoreLikeItemLoadModelListener listener) {
        this.listener = listener;
    }

    public void loadMoreLikeItems(String moreLikeThisUrl) {
        // A URL that StringUtil does not treat as non-empty starts no request and fires no
        // listener callback.
        if (!StringUtil.isNotEmpty(moreLikeThisUrl)) {
            return;
        }

        // a request that is still running is not replaced
        if (request != null && !request.isFinished()) {
            return;
        }

        HttpRequestVO reqVO = NetworkUtil.createHttpRequest(moreLikeThisUrl, JsonDealList.class,
                false, false, null);

        HttpResponseCallback<JsonDealList> callback = new HttpResponseCallback<JsonDealList>() {
            @Override
            public void onFailure(HttpNetworkError error) {
                if (listener != null) {
                    listener.onLoadFailed();
                }
            }

            @Override
            public void onSuccess(JsonDealList response) {
                // With no listener the result is dropped, so neither success nor failure is
                // reported.
                if (listener == null) {
                    return;
                }

                // A payload that is not a DealListVO, including a missing one (instanceof is false
                // for null), is reported as a failure instead of being passed on.
                if (response.getRdata() instanceof DealListVO) {
                    final DealListVO vo = (DealListVO) response.getRdata();
                    listener.onDealListLoaded(vo);
                } else {
                    listener.onLoadFailed();
                }
            }
        };

        // Stored before execute so that a later load or cancel sees this request.
        request = new RequestFactory.Builder().build()
                .createRequest(reqVO, callback);
        request.execute();
    }

    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

    public interface MoreLikeItemLoadModelListener {
        void onDealListLoaded(DealListVO dealList);
        void onLoadFailed();
    }
}
