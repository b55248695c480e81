/*
 * Keeps loaded deal pages keyed by page UUID, fetches extra product attributes and writes them
 * into the matching page's entities. storeDeal or replaceDeals fills the map and saves the
 * attribute URL from the deal's request URIs. refreshAttributes or requestAttributes then sends
 * the request. AsyncAttributeCallback receives the reply, hands it to ProductListAsyncDataMapper
 * through applyAttributes and then notifies the registered Callback. The map, the saved URL, the
 * listener and the latest response callback are mutable state shared by one instance.
 */
package com.telvilia.mobile.common.domainmodel.product;

import com.telvilia.mobile.common.dto.product.AsyncAttributeVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonAsyncAttributeVO;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class ProductListAsyncDataHandler {
    /**
     * Page UUID to deal. A later deal with the same UUID replaces the earlier one, so only the
     * last one can receive attributes.
     */
    private Map<String, DealListVO> dealMap = new HashMap<>();
    private String asyncUrl;
    private Callback listener;
    private AsyncAttributeCallback attributeCallback;

    /**
     * The response's page UUID picks which stored deal is updated. An unknown UUID or an empty
     * entity list leaves everything unchanged, although the caller still notifies the listener
     * afterwards.
     */
    private void applyAttributes(final AsyncAttributeVO attribute) {
        final DealListVO deal = dealMap.get(attribute.getPageUUID());
        if (deal != null && !CollectionUtil.isEmpty(deal.getEntityList())) {
            final ProductListAsyncDataMapper mapper = new ProductListAsyncDataMapper(deal.getEntityList());
            mapper.applyAttributes(attribute);
        }
    }

    private void fetchAttributes(final String asyncUrl) {
        if (StringUtil.isNotEmpty(asyncUrl)) {
            // A new callback is created for each request and kept, so cancelRequest reaches only
            // the most recent one.
            attributeCallback = new AsyncAttributeCallback ();
            final HttpRequestVO requestVO = NetworkUtil.createHttpRequestVO(asyncUrl, JsonAsyncAttributeVO.class, false, false, null);
            final IRequest request = new RequestFactory().createRequest(requestVO, attributeCallback);
            // If the factory returns null, nothing is sent and the method returns quietly.
            if(null != request) {
                request.execute();
            }
        }
    }

    public void replaceDeals(final DealListVO deal) {
        clearDeals();
        storeDeal(deal);
    }

    /**
     * Replaces the stored deals and registers a listener that redraws the adapter once attributes
     * are applied. It does not start a request itself, so the redraw happens only after a later
     * refreshAttributes or requestAttributes call gets a matching response.
     */
    public void replaceDealsAndNotify(final DealListVO deal, final CoupangBaseAdapter adapter) {
        ProductListAsyncDataHandler.this.replaceDeals(deal);
        ProductListAsyncDataHandler.this.setCallback(new Callback() {
            @Override
            public void onAttributesApplied() {
                if (null != adapter) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void clearDeals() {
        dealMap.clear();
    }

    /**
     * Re-requests with the URL saved by storeDeal. It does nothing until some stored deal has
     * supplied a non-empty URL.
     */
    public void refreshAttributes() {
        if (StringUtil.isNotEmpty(asyncUrl)) {
            requestAttributes(asyncUrl);
        }
    }

    public void requestAttributes(final String asyncUrl) {
        fetchAttributes(asyncUrl);
    }

    public void cancelRequest() {
        if(this.attributeCallback != null) {
            this.attributeCallback.onCancel();
        }
    }

    /**
     * Unlike storeDeal, this leaves the saved attribute URL as it was.
     */
    public void putDeal(final DealListVO deal) {
        dealMap.put(deal.getPageUUID(), deal);
    }

    public void storeDeal(final DealListVO deal) {
        putDeal(deal);

        // A deal without request URIs keeps the previously saved URL.
        if(null != deal.getRequestUris()) {
            asyncUrl = deal.getRequestUris().getAsyncAttribute();
        }
    }

    public void setCallback(final Callback callback) {
        this.listener = callback;
    }

    private class AsyncAttributeCallback extends HttpResponseCallback<JsonAsyncAttributeVO> {
        @Override
        public void onResponse(final JsonAsyncAttributeVO response) {
            // A response with any other result code is ignored: nothing is applied and the
            // listener is not called.
            if(response != null && "RET0000".equals(response.getrCode())) {
                final AsyncAttributeVO asyncAttributeVO = (AsyncAttributeVO) response.getRdata();
                applyAttributes(asyncAttributeVO);

                if (listener != null) {
                    listener.onAttributesApplied();
                }
            }
        }
    }

    public interface Callback {
        void onAttributesApplied();
    }
}
