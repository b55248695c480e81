/*
 * Runs the same attribute flow as an interactor. addDeal registers deals by page UUID, and
 * loadAttributes sends one request to the given URL. The static HttpCallback applies the response
 * through ProductListAsyncDataMapper to the deal with the matching UUID, then calls the callback.
 * The callback holds this same map instance, so clear or addDeal after a request changes which
 * deals its response can reach.
 */
package com.telvilia.mobile.common.domainmodel.product.interactor;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.domainmodel.product.ProductListAsyncDataMapper;
import com.telvilia.mobile.common.dto.product.AsyncAttributeVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonAsyncAttributeVO;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class ProductAttributeInteractor implements AttributeInteractor {
    private Map<String, DealListVO> dealMap = new HashMap<>();
    /**
     * Only the latest request is kept, so cancel reaches only the most recent load.
     */
    private IRequest<JsonAsyncAttributeVO> request;
    private int retryCount = -1;

    @Override
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public void loadAttributes(String asyncUrl, Callback callback) {
        // Replaces the stored request without cancelling the previous one.
        request = buildRequest(asyncUrl);
        request.enqueue(new HttpCallback(dealMap, callback));
    }

    @Override
    public void addDeal(@NonNull DealListVO deal) {
        dealMap.put(deal.getPageUUID(), deal);
    }

    @Override
    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public void clear() {
        dealMap.clear();
    }

    IRequest<JsonAsyncAttributeVO> buildRequest(String url) {
        final Network builder = Network.create(url, JsonAsyncAttributeVO.class)
                .headers(NetworkUtil.getCommonHeaders())
                .followRedirects(true);
        // The default -1, or any other negative value, leaves the builder's retry setting
        // untouched; 0 or more is passed on.
        if(retryCount >= 0) {
            builder.retryCount(retryCount);
        }

        return builder.build();
    }

    static class HttpCallback extends HttpResponseCallback<JsonAsyncAttributeVO> {

        private AttributeInteractor.Callback callback;
        private Map<String, DealListVO> dealMap ;

        public HttpCallback(@NonNull Map<String, DealListVO> dealMap, AttributeInteractor.Callback callback) {
            this.dealMap = dealMap;
            this.callback = callback;
        }

        /**
         * A deal that is not found by UUID, or that has no entities, is skipped without error.
         */
        private void applyAttributes(Map<String, DealListVO> dealMap, final AsyncAttributeVO attribute) {
            final DealListVO deal = dealMap.get(attribute.getPageUUID());
            if (deal != null && !CollectionUtil.isEmpty(deal.getEntityList())) {
                final ProductListAsyncDataMapper mapper = new ProductListAsyncDataMapper(deal.getEntityList());
                mapper.applyAttributes(attribute);
            }
        }

        @Override
        public void onResponse(JsonAsyncAttributeVO response) {
            // Besides the result code "RET0000", the payload must be an AsyncAttributeVO. Any
            // other response is dropped, and the callback is not called.
            if(response != null && "RET0000".equals(response.getrCode()) && response.getRdata() instanceof AsyncAttributeVO) {
                final AsyncAttributeVO asyncAttributeVO = (AsyncAttributeVO) response.getRdata();
                applyAttributes(dealMap, asyncAttributeVO);
                if(callback != null) {
                    callback.onAttributesLoaded();
                }
            }
        }
    }
}
