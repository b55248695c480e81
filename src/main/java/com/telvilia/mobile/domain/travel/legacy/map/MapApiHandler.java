/*
 * Fetches product data for a map view and reports it to a listener that is held only weakly.
 * requestMapData cancels any in-flight request and builds a query from the keyword, optional
 * bounding box and categories. It then runs a new request whose callback calls successGetMapData
 * or loadFailMapData. The pendingRequest field is shared with cancelRequest, so starting a request
 * cancels the previous one.
 */
package com.telvilia.mobile.domain.travel.legacy.map;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.google.android.gms.maps.model.LatLng;

import java.lang.ref.WeakReference;
import java.util.List;

public class MapApiHandler {

    public interface MapApiListener {
        /**
         * Receives the response's rdata, which is never null at this point.
         */
        void successGetMapData(@NonNull final Object response);
        void loadFailMapData();
    }

    /**
     * Weak, so a pending request does not keep the listener alive; results are dropped once it has
     * been collected.
     */
    private final WeakReference listenerRef;
    private final UrlParamsBuilderProvider urlParamsBuilderProvider;
    private final NetworkUtilProvider networkUtilProvider;
    private IRequest pendingRequest;

    public MapApiHandler(MapApiListener listener,
                         UrlParamsBuilderProvider urlParamsBuilderProvider,
                         NetworkUtilProvider networkUtilProvider) {
        this.listenerRef = new WeakReference(listener);
        this.urlParamsBuilderProvider = urlParamsBuilderProvider;
        this.networkUtilProvider = networkUtilProvider;
    }

    /**
     * Location is always enabled and the channel is always mapview. The box is added only when
     * both corners are given, and categories only when the list is non-empty. Example: bboxStart
     * set with bboxEnd null sends no box at all.
     */
    private String buildSearchUrl(String keyword, LatLng bboxStart, LatLng bboxEnd, List mapCategories) {
        SearchUrlParamsBuilder builder = urlParamsBuilderProvider.newUrlParamsBuilder(SearchUrlParamsBuilder.class);
        builder.setKeyword(keyword);
        builder.setLocationEnabled(true);
        if (bboxStart != null && bboxEnd != null) {
            builder.setBboxStart(bboxStart);
            builder.setBboxEnd(bboxEnd);
        }
        if (CollectionUtil.isNotEmpty(mapCategories)) {
            builder.setMapCategories(mapCategories);
        }
        builder.setChannel("mapview");
        return builder.getUrl();
    }

    public void cancelRequest() {
        // Cancels the request last started by requestMapData, if there is one.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }
    }

    public void requestMapData(String keyword, LatLng bboxStart, LatLng bboxEnd, List mapCategories) {

        // Cancelling first keeps an earlier search from running alongside the new one.
        if (pendingRequest != null) {
            pendingRequest.cancel();
        }

        HttpResponseCallback<JsonDealList> resCallback = new HttpResponseCallback<JsonDealList>() {

            @Override
            public void onResponse(final JsonDealList response) {

                // A null response is ignored without telling the listener; so is any result code
                // other than RET0000 and any missing rdata.
                if (response == null) {
                    return;
                }

                if ("RET0000".equals(response.getrCode())) {
                    if (response.getRdata() != null) {
                        MapApiListener listener = listenerRef == null ? null : (MapApiListener) listenerRef.get();
                        if (listener != null) {
                            listener.successGetMapData(response.getRdata());
                        }
                    }
                }
            }

            @Override
            public void onError(HttpNetworkError error) {
                // Any network error is reported the same way, with no detail passed to the
                // listener.
                MapApiListener listener = listenerRef == null ? null : (MapApiListener) listenerRef.get();
                if (listener != null) {
                    listener.loadFailMapData();
                }
            }
        };

        // The query string from buildSearchUrl is appended directly to the /v3/products path.
        HttpRequestVO vo = networkUtilProvider.getHttpRequestVO("/v3/products" + buildSearchUrl(keyword, bboxStart, bboxEnd, mapCategories),
                JsonDealList.class, false, false, null);

        RequestFactory factory = new RequestFactory();

        // Stored before execute so the next requestMapData or cancelRequest can cancel it.
        pendingRequest = factory.createRequest(vo, resCallback);
        pendingRequest.execute();
    }
}
