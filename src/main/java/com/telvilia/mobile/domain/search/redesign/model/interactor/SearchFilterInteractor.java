/*
 * Loads search filter definitions over the network and hands them to callers. The two preload
 * methods fetch the same filter endpoint. Each keeps its own pending request, so a repeat call
 * cancels only its own unfinished request, and each reports through a PreloadHttpCallback tagged
 * with its preload kind. applySearchFilter builds a simple URL from the model's search filter URI
 * and current product type, then passes it to the inherited requestFilter. cancelRequests stops
 * the inherited request and both preload requests.
 */
package com.telvilia.mobile.domain.search.redesign.model.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.interactor.FilterInteractor;
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductFilterInteractor;
import com.telvilia.mobile.common.dto.search.JsonSearchFilterVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.domain.search.redesign.model.SearchResultModel;
import com.telvilia.mobile.domain.search.url.SearchRedesignUrlParamsBuilder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

public class SearchFilterInteractor extends ProductFilterInteractor implements SearchFilter {

    /**
     * Holds the last preload request of each kind so that a new load or cancelRequests can cancel
     * it.
     */
    private IRequest<JsonSearchFilterVO> schemeRequest;
    private IRequest<JsonSearchFilterVO> inCategoryRequest;

    @NonNull
    private final ModuleLazy<UrlParamsBuilderProvider> urlParamsBuilderProvider = new ModuleLazy<>(CommonModule.URL_PARAMS_BUILDER_PROVIDER);

    /**
     * Builds a filter URL with the simple-URL flag set; the product type goes to the builder as
     * given, including null.
     */
    private String buildFilterUrl(String base, @Nullable String type) {
        final SearchRedesignUrlParamsBuilder builder = urlParamsBuilderProvider.get().create(SearchRedesignUrlParamsBuilder.class);
        builder.setBaseUrl(base);
        builder.setSimpleUrl(true);
        builder.setProductTypes(type);

        return builder.build();
    }

    public void cancelRequests() {
        super.cancel();

        if (schemeRequest != null) {
            schemeRequest.cancel();
        }

        if (inCategoryRequest != null) {
            inCategoryRequest.cancel();
        }
    }

    public void loadInCategoryFilters(final PreloadFilterCallback callback) {
        // Only an unfinished earlier request is cancelled; a finished one is just replaced, so at
        // most one in-category preload is in flight.
        if (inCategoryRequest != null && !inCategoryRequest.isFinished()) {
            inCategoryRequest.cancel();
        }

        Network network = Network.create("/v3/filters/types/SEARCH", JsonSearchFilterVO.class).addHeaders(NetworkUtil.getCommonHeaders()).setEnabled(true);

        // Priority is applied only when it is zero or more; otherwise the network layer's default
        // stays.
        if (getNetworkPriority() >= 0) {
            network.setPriority(getNetworkPriority());
        }
        inCategoryRequest = network.build();
        inCategoryRequest.execute(new PreloadHttpCallback(PreloadFilterCallback.Type.IN_CATEGORY, callback));
    }

    public void loadSchemeFilters(final PreloadFilterCallback callback) {
        // Uses the same cancel-then-replace rule as the in-category load but its own request
        // field, so the two preloads never cancel each other.
        if (schemeRequest != null && !schemeRequest.isFinished()) {
            schemeRequest.cancel();
        }

        Network network = Network.create("/v3/filters/types/SEARCH", JsonSearchFilterVO.class).addHeaders(NetworkUtil.getCommonHeaders()).setEnabled(true);

        if (getNetworkPriority() >= 0) {
            network.setPriority(getNetworkPriority());
        }

        schemeRequest = network.build();
        schemeRequest.execute(new PreloadHttpCallback(PreloadFilterCallback.Type.SCHEME, callback));
    }

    public void applySearchFilter(final SearchResultModel model, final FilterInteractor.Callback callback) {
        // Without a model or its request URIs there is no base URL, so nothing is requested and
        // the callback is never called.
        if (model == null || model.getRequestUris() == null) {
            return;
        }

        final String requestUri = buildFilterUrl(model.getRequestUris().getSearchFilter(), model.getCurrentProductType());
        requestFilter(requestUri, callback);
    }

    public static class PreloadHttpCallback extends HttpResponseCallback<JsonSearchFilterVO> {
        private PreloadFilterCallback.Type type;
        private PreloadFilterCallback callback;

        public PreloadHttpCallback(final PreloadFilterCallback.Type type, final PreloadFilterCallback callback) {
            this.type = type;
            this.callback = callback;
        }

        @Override
        public void onError(HttpNetworkError httpNetworkError) {
            super.onError(httpNetworkError);
            // The failure is reported only after the base class has handled the error.
            callback.onPreloadFailed(type);
        }

        @Override
        public void onResponse(JsonSearchFilterVO response) {
            // Success needs the "RET0000" code and data with at least one group; null data or an
            // empty group list counts as failure, so onPreloadLoaded always receives non-empty
            // groups.
            if ("RET0000".equals(response.getrCode())) {
                JsonSearchFilterVO.Data data = response.getRdata();

                if (data == null || CollectionUtil.isEmpty(data.getGroups())) {
                    callback.onPreloadFailed(type);
                } else {
                    callback.onPreloadLoaded(type, data);
                }
            } else {
                callback.onPreloadFailed(type);
            }
        }
    }
}
