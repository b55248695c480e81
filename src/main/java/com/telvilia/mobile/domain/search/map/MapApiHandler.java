/*
 * Fetches map-search products from the /v3/products endpoint and reports the result to one
 * listener. requestProducts builds the query through buildSearchUrl, cancels any earlier request
 * and keeps the new one in a field that cancelRequest also uses. The listener is held weakly, so
 * responses that arrive after it has been collected are dropped. Only a success code with non-null
 * data reaches onSuccess, and a transport failure reaches onError.
 */
package com.telvilia.mobile.domain.search.map;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.dto.search.MapCategoryTypeVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.domain.search.url.SearchUrlParamsBuilder;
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
        void onSuccess(Object response);
        void onError();
    }

    /**
     * Read afresh in each callback; when get() returns null, no callback is made.
     */
    private WeakReference<MapApiListener> listenerRef;
    /**
     * The latest issued request; it stays set after completion and is replaced by the next
     * requestProducts call.
     */
    private IRequest request;
    @NonNull
    private ModuleLazy<UrlParamsBuilderProvider> urlParamsBuilderProvider = new ModuleLazy<>(CommonModule.URL_PARAMS_BUILDER_PROVIDER);

    public MapApiHandler(MapApiListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    private String buildSearchUrl(String keyword, LatLng bboxStart, LatLng bboxEnd, List<MapCategoryTypeVO> categoryTypes) {
        SearchUrlParamsBuilder urlParamsBuilder = urlParamsBuilderProvider.get().create(SearchUrlParamsBuilder.class);
        urlParamsBuilder.setKeyword(keyword);
        // Location is always enabled and the channel is always mapview, whatever the arguments.
        urlParamsBuilder.setLocationEnabled(true);

        // The bounding box is added only when both corners are given; a single corner is ignored.
        if (null != bboxStart && null != bboxEnd) {
            urlParamsBuilder.setBboxStart(bboxStart);
            urlParamsBuilder.setBboxEnd(bboxEnd);
        }

        if (CollectionUtil.isNotEmpty(categoryTypes)) {
            urlParamsBuilder.setMapCategories(categoryTypes);
        }

        urlParamsBuilder.setChannel("mapview");
        return urlParamsBuilder.build();
    }

    public void cancelRequest() {
        if (null != request) request.cancel();
    }

    public void requestProducts(String keyword, LatLng bboxStart, LatLng bboxEnd, List<MapCategoryTypeVO> categoryTypes) {
        // The previous request is cancelled before the field is overwritten, so its reference is
        // never dropped while still uncancelled.
        if (null != request) request.cancel();

        HttpResponseCallback<JsonDealList> callback = new HttpResponseCallback<JsonDealList>() {
            @Override
            public void onFailure(HttpNetworkError httpNetworkError) {
                MapApiListener listener = listenerRef == null ? null : listenerRef.get();
                if (listener != null) {
                    listener.onError();
                }
            }

            @Override
            public void onResponse(JsonDealList response) {
                if (response == null) {
                    // A null response produces no callback at all.
                    return;
                }

                // "RET0000" is the server's success code
                if ("RET0000".equals(response.getrCode()) && response.getRdata() != null) {
                    // Any other code, or null data, also ends silently, with neither onSuccess nor
                    // onError.
                    MapApiListener listener = listenerRef == null ? null : listenerRef.get();
                    if (listener != null) {
                        listener.onSuccess(response.getRdata());
                    }
                }
            }
        };

        String api = "/v3/products";
        // The built parameter string is appended directly to the path.
        api += buildSearchUrl(keyword, bboxStart, bboxEnd, categoryTypes);

        HttpRequestVO httpRequestVO = NetworkUtil.createHttpRequestVO(api, JsonDealList.class, false, false, null);
        request = new RequestFactory().create(httpRequestVO, callback);
        request.execute();
    }
}
