/*
 * Runs product search requests and routes their results to the single SearchResultCallback given
 * to setCallback. loadSearchResults cancels any pending first-page request, builds a URL from the
 * model and executes it with a ResultCallback. loadMoreResults either fetches the next page or,
 * when the deal list carries a result expansion query, requests expansion results instead. All
 * three request builders share the common headers and the priority rule, and cancelAll stops all
 * three pending requests. setCallback, setInterceptors and setNetworkPriority take effect only for
 * requests created after they are called.
 */
package com.telvilia.mobile.domain.search.redesign.model.interactor;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.search.ResultExpansionQuery;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ProductBannerEntity;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.Interceptor.CSPNetworkExceptionCollector;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.domain.search.redesign.model.SearchResultModel;
import com.telvilia.mobile.domain.search.searchresultexpansion.SmallHitBannerEntity;
import com.telvilia.mobile.domain.search.url.SearchRedesignUrlParamsBuilder;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.List;

public class SearchResultInteractor implements SearchResult {

    /**
     * A value of -1 means no priority was set; any value of zero or more is applied to every
     * request built here.
     */
    private int networkPriority = -1;
    private SearchResultCallback resultCallback;
    /**
     * Each request kind has its own field, so each can be cancelled or replaced independently.
     */
    private IRequest<JsonDealList> searchRequest;
    private IRequest<JsonDealList> expansionRequest;
    private IRequest moreRequest;
    /**
     * Interceptors are attached only to first-page search requests, not to expansion or more
     * requests.
     */
    private List<Interceptor> interceptors;

    @NonNull
    private final ModuleLazy<UrlParamsBuilderProvider> urlParamsBuilderProvider = new ModuleLazy<>(CommonModule.URL_PARAMS_BUILDER_PROVIDER);

    public void cancelAll() {
        if (searchRequest != null) {
            searchRequest.cancel();
        }

        if (moreRequest != null) {
            moreRequest.cancel();
        }

        if (expansionRequest != null) {
            expansionRequest.cancel();
        }
    }

    /**
     * Expansion requests get the common headers and priority but no interceptors and no exception
     * collector.
     */
    public IRequest<JsonDealList> createExpansionRequest(final ResultExpansionQuery query, final String nextPageKey) {
        final String url = "/v3/products" + buildExpansionUrl(query, nextPageKey);
        final Network network = Network.create(url, JsonDealList.class)
                                       .addHeaders(NetworkUtil.getCommonHeaders())
                                       .setEnabled(true);

        if (networkPriority >= 0) {
            network.setPriority(networkPriority);
        }

        return network.build();
    }

    public IRequest createMoreRequest(final SearchResultModel model) {
        // loadMoreResults ensures that the model's next page key is non-null before it calls this.
        final String url = "/v3/products" + buildSearchUrl(model, model.getNextPageKey());
        final Network network = Network.create(url, JsonDealList.class)
                                       .addHeaders(NetworkUtil.getCommonHeaders())
                                       .setEnabled(true);

        if (networkPriority >= 0) {
            network.setPriority(networkPriority);
        }

        return network.build();
    }

    public IRequest<JsonDealList> createSearchRequest(final SearchResultModel model) {
        // A null page key builds the first page.
        String url = "/v3/products" + buildSearchUrl(model, null);

        // A URL stored on the model replaces the built one once, then is cleared.
        final String originalUrl = model.getOriginalKeyword();
        if (StringUtil.isNotEmpty(originalUrl)) {
            url = originalUrl;
            model.setOriginalKeyword(null);
        }
        // The final URL, whether built or replaced, is stored on the model through setSortKey, so
        // the model records the URL actually requested.
        model.setSortKey(url);

        // Only first-page requests carry the interceptors and an exception collector labelled
        // "SRP".
        final Network network = Network.create(url, JsonDealList.class)
                                       .addHeaders(NetworkUtil.getCommonHeaders())
                                       .addInterceptors(interceptors)
                                       .addExceptionCollector(new CSPNetworkExceptionCollector<JsonDealList>("SRP"))
                                       .setEnabled(true);

        if (networkPriority >= 0) {
            network.setPriority(networkPriority);
        }

        return network.build();
    }

    public void requestExpansion(final ResultExpansionQuery query, final String keyword, final String nextPageKey) {
        // A missing query or keyword drops the request silently, and no callback fires.
        if (query == null || keyword == null) {
            return;
        }

        // Unlike the more-results path, a pending expansion is always cancelled and replaced,
        // whether it has finished or not.
        if (expansionRequest != null) {
            expansionRequest.cancel();
        }

        expansionRequest = createExpansionRequest(query, nextPageKey);
        // The keyword reaches the callback as the original keyword shown on the expansion banner.
        expansionRequest.execute(new ExpansionResultCallback(query, keyword, resultCallback));
    }

    public void loadMoreResults(final SearchResultModel model) {
        // Without a search or a next page key nothing is loaded and no callback fires.
        if (model == null || model.getSearch() == null || model.getNextPageKey() == null) {
            return;
        }

        // When the current deal list carries an expansion query, paging continues through
        // expansion results rather than the normal search.
        if (model.getDealList() != null && model.getDealList().getResultExpansionQuery() != null) {
            requestExpansion(model.getDealList().getResultExpansionQuery(), model.getCurrentKeyword(), model.getNextPageKey());
        } else {
            // A pending more-request is left running rather than cancelled, so repeated calls made
            // while one is in flight are ignored instead of requesting the same page twice.
            if (moreRequest == null || moreRequest.isFinished()) {
                moreRequest = createMoreRequest(model);
                moreRequest.execute(new MoreResultCallback(resultCallback));
            }
        }
    }

    public void loadSearchResults(final SearchResultModel model) {
        if (model == null || model.getSearch() == null) {
            return;
        }

        // Any earlier first-page request is cancelled before the new one replaces it.
        if (searchRequest != null) {
            searchRequest.cancel();
        }

        searchRequest = createSearchRequest(model);
        // ResultCallback holds the resultCallback set at this moment, so a later setCallback does
        // not affect this request.
        searchRequest.execute(new ResultCallback(resultCallback));
    }

    String buildExpansionUrl(final ResultExpansionQuery query, final String nextPageKey) {
        final SearchRedesignUrlParamsBuilder builder = urlParamsBuilderProvider.get().create(SearchRedesignUrlParamsBuilder.class);
        // Expansion URLs set search type 104 and take the keyword, channel and filter tokens from
        // the query instead of from the model.
        builder.setSearchType(104);
        builder.setKeyword(query.getKeyword());
        builder.setChannel(query.getType());
        builder.setNextPageKey(nextPageKey);
        builder.setKeywordTokens(query.getFilters());

        return builder.build();
    }

    /**
     * model.getSearch() must be non-null; both load methods check this first. The URL combines the
     * Search's keyword, preselected filters, channel and category filter with the model's filter
     * data, scheme filter, product type and fetch-all flag, and the simple-URL flag is off, unlike
     * filter URLs.
     */
    String buildSearchUrl(final SearchResultModel model, final String nextPageKey) {
        final SearchRedesignUrlParamsBuilder builder = urlParamsBuilderProvider.get().create(SearchRedesignUrlParamsBuilder.class);
        final Search search = model.getSearch();
        builder.setKeyword(search.getKeyword());
        builder.setPreSelectedFilters(search.getPreSelectedFilterList());
        builder.setChannel(search.getChannel());
        builder.setFilterData(model.getFilterData());
        builder.setSchemeSearchFilter(model.getSchemeSearchFilter());
        builder.setNextPageKey(nextPageKey);
        builder.setSimpleUrl(false);
        builder.setCategoryFilter(search.getFilter());
        builder.setProductTypes(model.getCurrentProductType());
        builder.setCustomSort(model.isFetchAllResults());

        final CommonViewType type = model.getListViewMode();
        // A view type is added only when a list view mode is set.
        if (type != null) {
            builder.setSelectedViewType(type.value());
        }

        return builder.build();
    }

    public void setCallback(SearchResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void setInterceptors(List<Interceptor> interceptors) {
        this.interceptors = interceptors;
    }

    public void setNetworkPriority(int networkPriority) {
        this.networkPriority = networkPriority;
    }

    public static class ExpansionResultCallback extends HttpResponseCallback<JsonDealList> {
        private ResultExpansionQuery query;
        private String originalKeyword;
        private SearchResultCallback callback;

        public ExpansionResultCallback(ResultExpansionQuery query, String originalKeyword, SearchResultCallback callback) {
            this.query = query;
            this.originalKeyword = originalKeyword;
            this.callback = callback;
        }

        /**
         * Returns null when there is no query, and onResponse then stops before notifying the
         * callback.
         */
        private ListItemEntity createExpansionBanner(ResultExpansionQuery query, int totalCount, String searchId, String originalKeyword) {
            SmallHitBannerEntity entity = new SmallHitBannerEntity();
            if (query == null) {
                return null;
            }

            entity.setKeyword(query.getKeyword());
            entity.setTotalCount(totalCount);
            entity.setOriginalKeyword(originalKeyword);
            entity.setSearchID(searchId);
            entity.setChannel(query.getType());

            return entity;
        }

        /**
         * Flags every product, vitamin product and product banner entity as a small hit; other
         * entity types are left untouched.
         */
        private void markSmallHitProducts(final DealListVO data) {
            if (CollectionUtil.isEmpty(data.getEntityList())) {
                return;
            }

            for (CommonListEntity entity : data.getEntityList()) {
                if (entity instanceof ProductEntity) {
                    ((ProductEntity) entity).setSmallHit(true);
                } else if (entity instanceof ProductVitaminEntity) {
                    ((ProductVitaminEntity) entity).setSmallHit(true);
                } else if (entity instanceof ProductBannerEntity) {
                    ((ProductBannerEntity) entity).setSmallHit(true);
                }
            }
        }

        @Override
        public void onResponse(JsonDealList response) {
            // A null response, a code other than "RET0000", data that is not a DealListVO or an
            // empty entity list all end here without calling the callback, so expansion failures
            // are never reported.
            if (response == null
                    || !"RET0000".equals(response.getrCode())
                    || !(response.getRdata() instanceof DealListVO)
                    || CollectionUtil.isEmpty(((DealListVO) response.getRdata()).getEntityList())) {

                return;
            }

            DealListVO data = (DealListVO) response.getRdata();
            markSmallHitProducts(data);

            // The banner carries the expansion keyword, the matched count, the search ID and the
            // original keyword passed in from requestExpansion.
            ListItemEntity entity = createExpansionBanner(query, data.getMatchedCount(), data.getSearchId(), originalKeyword);

            // Do not display
            if (entity == null) {
                return;
            }

            // The banner goes to the head of the list unless the query hides it; either way the
            // marked results are delivered.
            if (!query.isHideLKMR()) {
                data.getEntityList().add(0, entity);
            }
            callback.onExpansionLoaded(data);
        }
    }

    public static class MoreResultCallback extends HttpResponseCallback<JsonResponse> {
        private SearchResultCallback callback;

        public MoreResultCallback(final SearchResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(JsonResponse response) {
            // Because && binds tighter than ||, a "RET0000" response is passed on without checking
            // its data type, while "RET7001" also needs DealListVO data; any other code is dropped
            // without a callback.
            if ("RET0000".equals(response.getrCode())
                    || "RET7001".equals(response.getrCode()) && response.getRdata() instanceof DealListVO) {

                callback.onMoreResultsLoaded((DealListVO) response.getRdata());
            }
        }
    }

    public static class ResultCallback extends HttpResponseCallback<JsonDealList> {
        private SearchResultCallback callback;

        public ResultCallback(final SearchResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onError(HttpNetworkError httpNetworkError) {
            // Network errors go straight to onResultFailed without calling the base class handler.
            callback.onResultFailed();
        }

        @Override
        public void onResponse(JsonDealList response) {
            // Both "RET0000" and "RET7001" count as success, but only with DealListVO data; every
            // other response reports failure, so each response leads to exactly one callback.
            if (("RET0000".equals(response.getrCode())
                    || "RET7001".equals(response.getrCode()))
                    && response.getRdata() instanceof DealListVO) {

                callback.onResultLoaded((DealListVO) response.getRdata());
            } else {
                callback.onResultFailed();
            }
        }
    }
}
