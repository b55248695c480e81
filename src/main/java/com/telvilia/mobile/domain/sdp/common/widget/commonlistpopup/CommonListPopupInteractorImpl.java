/*
 * Loads a deal list from a URL through the network module and reports it to a
 * CommonListPopupInteractor.Callback. loadDeals ignores empty URLs and null callbacks and wraps
 * the callback in HttpCallback. fetchDeals then builds and executes a JsonDealList request only
 * when no earlier one is pending, and keeps it in the request field. HttpCallback turns the HTTP
 * result into callback calls: network errors go to onLoadFailed and accepted responses to
 * onDealListLoaded.
 */
package com.telvilia.mobile.domain.sdp.common.widget.commonlistpopup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

public class CommonListPopupInteractorImpl implements CommonListPopupInteractor {
    static class HttpCallback extends HttpResponseCallback<JsonDealList> {
        private CommonListPopupInteractor.Callback callback;

        HttpCallback(@NonNull CommonListPopupInteractor.Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onError(final HttpNetworkError error) {
            super.onError(error);
            callback.onLoadFailed(error);
        }

        @Override
        public void onResponse(final JsonDealList response) {
            // Only a response whose result code equals "RET0000" reaches the callback, and its
            // rdata is cast to DealListVO. Any other code produces no callback call.
            if ("RET0000".equals(response.getrCode())) {
                callback.onDealListLoaded((DealListVO) response.getRdata());
            }
        }
    }

    private final CoupangNetwork network;
    private IRequest<JsonDealList> request;

    CommonListPopupInteractorImpl() {
        network = ModuleManager.get(CommonModule.NETWORK);
    }

    // Only one request runs at a time; a new one starts once the previous has finished
    private void fetchDeals(final String url, final HttpResponseCallback callback) {
        // A call made while a request is still running is dropped, not queued, so the callback
        // passed with it is never invoked.
        if (request == null || request.isFinished()) {
            request = network.newRequest(url, JsonDealList.class).build();
            request.execute(callback);
        }
    }

    public void loadDeals(@Nullable final String url, @Nullable final CommonListPopupInteractor.Callback callback) {
        // An empty URL or a null callback makes this a no-op, with no request and no callback.
        if (!StringUtil.isEmpty(url) && callback != null) {
            fetchDeals(url, new HttpCallback(callback));
        }
    }
}
