/*
 * Loads feed deals one request at a time: loadFeed builds a cached request with common headers and
 * the page index, then runs it through HttpCallback, which turns the reply into onSuccess or
 * onFailure. The request field stays set after completion, so reset must be called before another
 * load can start.
 */
package com.telvilia.mobile.domain.home.main.model.interactor;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

public class LoadFeedProductInteractorImpl implements LoadFeedProductInteractor {
    /**
     * -1 means no page index; createRequest applies it only when it is 0 or more.
     */
    private int pageIndex = -1;
    private IRequest<JsonDealList> request;

    public LoadFeedProductInteractorImpl() {
    }

    @Override
    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public void loadFeed(@NonNull String requestUrl, @NonNull final Callback callback) {
        // Any existing request, finished or not, makes this call a no-op.
        if (request != null) {
            return;
        }
        request = createRequest(requestUrl);
        request.execute(new HttpCallback(callback));
    }

    public IRequest<JsonDealList> createRequest(final String requestUrl) {
        Network network = Network.create(requestUrl, JsonDealList.class)
                .addHeaders(NetworkUtil.getCommonHeaders()).enableCache(true);

        if(pageIndex >= 0) {
            network.setPageIndex(pageIndex);
        }

        return network.build();
    }

    @Override
    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        // False when no request exists or the current one has completed.
        return request != null  && !request.isCompleted();
    }

    @Override
    public void reset() {
        // Cancel first so an in-flight request is stopped before the field is cleared.
        cancel();
        request = null;
    }

    static class HttpCallback extends HttpResponseCallback<JsonDealList> {
        @NonNull
        private Callback callback;

        public HttpCallback(@NonNull Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onHttpError(HttpNetworkError error) {
            super.onHttpError(error);
            callback.onFailure();
        }

        @Override
        public void onResponse(JsonDealList response) {
            // Only the rCode RET0000 counts as success; every other code reaches onFailure, as
            // HTTP errors do.
            if("RET0000".equals(response.getrCode())) {
                callback.onSuccess(response.getRdata());
            } else {
                callback.onFailure();
            }
        }
    }
}
