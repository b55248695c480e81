/*
 * Loads search filter payloads as JsonOnlySearchFilter responses and passes the OnlySearchFilterVO
 * inside them to callers. loadFilter starts a static and a dynamic request together, and their
 * callbacks share one LoadedFilterDataStore, so the caller is notified once the store reports all
 * filters loaded, with the two lists merged. loadStaticFilter fetches only the static payload, and
 * loadAsyncFilter uses a request built separately with its own callback type. Each request field
 * keeps only its latest request, which cancel() stops. Successful payloads are tracking-logged,
 * and failures are logged only when an A/B flag is on.
 */
package com.telvilia.mobile.common.domainmodel.product.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.source.LoadedFilterDataStore;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.dto.search.JsonOnlySearchFilter;
import com.telvilia.mobile.common.dto.search.OnlySearchFilterVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.schema.FilterPayloadTrackingLog;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.util.uri.UriProxy;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.network.core.parser.ResponseParser;

import java.io.Reader;
import java.util.List;

public class ProductFilterInteractor implements FilterInteractor {
    @NonNull
    private final EcommerceAbnormalApiValidatorProvider validatorProvider;
    @NonNull
    private final String validationName;
    private CommonGsonProvider gsonProvider;
    private IRequest staticRequest;
    private IRequest dynamicRequest;
    /**
     * Replaced on each loadAsyncFilter call; a previous request that is still running is cancelled
     * first.
     */
    private IRequest asyncRequest;
    private CoupangNetwork network;
    /**
     * Null until setLogInterceptorList is called, and passed as is to createRequest.
     */
    private List logInterceptors;
    /**
     * Set only on requests from createRequest; requests built by buildRequest for the async path
     * get no parser.
     */
    private final ResponseParser responseParser = (reader, type, renderingUxe) -> parseResponse(reader, type, renderingUxe);
    /**
     * At -1 no max-retry value is set on the builder, leaving the network default; any value of 0
     * or more, including 0, goes to setMaxRetries.
     */
    private int retryCount = -1;

    public ProductFilterInteractor(@NonNull final EcommerceAbnormalApiValidatorProvider validatorProvider, @NonNull final String validationName, final CoupangNetwork network, final CommonGsonProvider gsonProvider) {
        this.validatorProvider = validatorProvider;
        this.validationName = validationName;
        this.network = network;
        this.gsonProvider = gsonProvider;
    }

    /**
     * Builds the async-path request. It appends the query parameter version=V2, adds the
     * validation interceptor and then the caller's optional interceptor. Unlike createRequest, it
     * sets no parser, no log interceptors and no retry count.
     */
    private IRequest buildRequest(@NonNull String url, @Nullable Interceptor interceptor) {
        UriProxy.Builder uriBuilder = UriProxy.parse(url).buildUpon();
        uriBuilder.appendQueryParameter("version", "V2");
        Network builder = network.get(uriBuilder.toString(), JsonOnlySearchFilter.class);

        builder.interceptor(new EcommerceAbnormalApiValidationInterceptor(validationName, validatorProvider))
                .setCached(true);

        if (interceptor != null) {
            builder.interceptor(interceptor);
        }

        return builder.build();
    }

    /**
     * Delegates to ProductFilterExtractor with the injected Gson provider and casts the result to
     * JsonOnlySearchFilter; the type argument comes from the network call.
     */
    private JsonOnlySearchFilter parseResponse(Reader reader, Class type, String renderingUxe) {
        return (JsonOnlySearchFilter) new ProductFilterExtractor<>(gsonProvider).parse(type, reader);
    }

    /**
     * Callers pass their url field as path, and that field holds the renderingUxe value given to
     * the callback.
     */
    private static void sendPayloadErrorLog(final String path, final String payloadType) {
        FilterPayloadTrackingLog.Builder loggerBuilder = new FilterPayloadTrackingLog.Builder(path, null, "filter_payload_error_log", payloadType);
        FluentLogger.createEventBuilder()
                .withLogBody(loggerBuilder.build())
                .send();
    }

    /**
     * A null payload logs nothing. Otherwise the shortcut bar types that FilterUtil derives from
     * the payload are joined into the log body.
     */
    private static void sendPayloadTrackingLog(final String path, final OnlySearchFilterVO onlySearchFilterVO, final String payloadType) {
        if (onlySearchFilterVO == null) {
            return;
        }

        FilterUtil.FilterShortcutBarTypes types = FilterUtil.getShortcutBarTypes(onlySearchFilterVO);
        FilterPayloadTrackingLog.Builder loggerBuilder = new FilterPayloadTrackingLog.Builder(path, null, "filter_payload_tracking_log", payloadType);
        FluentLogger.createEventBuilder()
                .withLogBody(loggerBuilder
                        .setTypes(types.joinTypes())
                        .setShortcutTypes(types.joinShortcutTypes())
                        .setViewTypes(types.joinViewTypes())
                        .build())
                .send();
    }

    /**
     * Cancels each request that exists. The fields are not cleared, so a later call cancels the
     * same objects again.
     */
    @Override
    public void cancel() {
        if (staticRequest != null) {
            staticRequest.cancel();
        }

        if (dynamicRequest != null) {
            dynamicRequest.cancel();
        }

        if (asyncRequest != null) {
            asyncRequest.cancel();
        }
    }

    /**
     * The given interceptors are added before the validation interceptor. A retry limit is applied
     * only when setRetryCount stored 0 or more.
     */
    public IRequest createRequest(String url, List interceptors) {
        Network builder = network.get(url, JsonOnlySearchFilter.class);

        builder.setCached(true)
                .interceptors(interceptors)
                .interceptor(new EcommerceAbnormalApiValidationInterceptor(validationName, validatorProvider))
                .setParser(responseParser);

        if (retryCount >= 0) {
            builder.setMaxRetries(retryCount);
        }

        return builder.build();
    }

    @Override
    public void loadAsyncFilter(@NonNull String url, @NonNull AsyncFilterCallback callback, @Nullable Interceptor interceptor, @Nullable String renderingUxe) {
        // Stopping an unfinished request here keeps it from running on after its reference is
        // overwritten below.
        if (asyncRequest != null && !asyncRequest.isFinished()) {
            asyncRequest.cancel();
        }

        asyncRequest = buildRequest(url, interceptor);
        asyncRequest.execute(new SpecificFilterCallback(callback, renderingUxe));
    }

    @Override
    public void loadFilter(String staticFilterUrl, String dynamicFilterUrl, Callback callback) {
        // A fresh store for each call, so the two callbacks of this call pair only with each other
        // and not with an earlier loadFilter.
        LoadedFilterDataStore dataStore = new LoadedFilterDataStore();
        // Both request fields are overwritten without cancelling requests started by earlier
        // calls.
        staticRequest = createRequest(staticFilterUrl, logInterceptors);
        dynamicRequest = createRequest(dynamicFilterUrl, logInterceptors);

        // Executing the static request first does not fix which response arrives last; either
        // callback may be the one that does the merge.
        staticRequest.execute(new HttpCallback(callback, Type.STATIC, dataStore));
        dynamicRequest.execute(new HttpCallback(callback, Type.DYNAMIC, dataStore));
    }

    @Override
    public void loadStaticFilter(@Nullable String staticFilterUrl, @Nullable Callback callback, @Nullable String renderingUxe) {
        staticRequest = createRequest(staticFilterUrl, logInterceptors);
        // The two-argument constructor leaves the type and the store null, so onResponse skips the
        // merge and reports this payload at once.
        staticRequest.execute(new HttpCallback(callback, renderingUxe));
    }

    @Override
    public void setLogInterceptorList(List<Interceptor> interceptors) {
        logInterceptors  = interceptors;
    }
    @Override
    public void setRetryCount(final int maxCount) {
        this.retryCount = maxCount;
    }

    /**
     * Handles static and dynamic filter responses for loadFilter and loadStaticFilter. The url
     * field holds the renderingUxe value used for logging, and it is null when the callback is
     * built with a type and a store.
     */
    static class HttpCallback extends HttpResponseCallback<JsonOnlySearchFilter> {
        private Type type;
        private Callback callback;
        private LoadedFilterDataStore dataStore;
        private String url;

        public HttpCallback(Callback callback, String renderingUxe) {
            this(callback, null, null, renderingUxe);
        }

        public HttpCallback(Callback callback, Type type, LoadedFilterDataStore dataStore) {
            this(callback, type, dataStore, null);
        }

        public HttpCallback(Callback callback, Type type, LoadedFilterDataStore dataStore, String renderingUxe) {
            this.type = type;
            this.callback = callback;
            this.dataStore = dataStore;
            this.url = renderingUxe;
        }

        @Override
        public void onResponse(JsonOnlySearchFilter json) {
            // Fails when the body is null, when the code is not "RET0000", or when rdata is not an
            // OnlySearchFilterVO, which includes a null rdata. This class labels its error log
            // "static" even for the dynamic request.
            if (json == null || !"RET0000".equals(json.getrCode())
                    || !(json.getRdata() instanceof OnlySearchFilterVO)) {
                if (callback != null) {
                    callback.onFilterLoadFail();
                }
                if (CommonABTest.isFilterPayloadErrorLogEnabled()) {
                    sendPayloadErrorLog(url, "static");
                }
                return;
            }

            OnlySearchFilterVO onlySearchFilterVO = (OnlySearchFilterVO) json.getRdata();
            // Selections are normalized before the list is stored or merged.
            FilterUtil.normalizeSelections(onlySearchFilterVO.getExtraFilters());

            // Only loadFilter supplies a type and a store. The first response stores its list and
            // returns here while the store does not yet report all filters loaded. The later
            // response merges the stored static and dynamic lists with mergeFixedGroups and sets
            // the result on its own payload, so the caller gets the payload of whichever response
            // came last, carrying the merged list.
            if (type != null && dataStore != null) {
                dataStore.setLoadedFilterList(type, onlySearchFilterVO.getExtraFilters());
                if (!dataStore.isAllFilterLoaded()) {
                    return;
                }

                onlySearchFilterVO.setExtraFilters(FilterUtil.mergeFixedGroups(dataStore.getLoadedStaticFilterList(), dataStore.getLoadedDynamicFilterList()));
            }

            if (callback != null) {
                callback.onFilterLoad(onlySearchFilterVO);
            }

            // Tracking is sent after the callback and, unlike the error log, is not gated by the
            // A/B flag.
            sendPayloadTrackingLog(url, onlySearchFilterVO, "static");
        }

        @Override
        public void onError(HttpNetworkError error) {
            // The base class handles the error first, then the caller is told the load failed.
            super.onError(error);
            if (callback != null) {
                callback.onFilterLoadFail();
            }
            if (CommonABTest.isFilterPayloadErrorLogEnabled()) {
                sendPayloadErrorLog(url, "static");
            }
        }
    }

    public static class SpecificFilterCallback extends HttpResponseCallback<JsonOnlySearchFilter> {
        private AsyncFilterCallback callback;
        private String url;

        public SpecificFilterCallback(AsyncFilterCallback callback, String renderingUxe) {
            this.callback = callback;
            this.url = renderingUxe;
        }

        @Override
        public void onResponse(JsonOnlySearchFilter json) {
            if (json == null || !"RET0000".equals(json.getrCode())
                    || !(json.getRdata() instanceof OnlySearchFilterVO)) {
                // Passes null because no exception exists when the body is unusable; onError
                // passes the HttpNetworkError itself.
                callback.onAsyncFilterLoadFail(null);
                if (CommonABTest.isFilterPayloadErrorLogEnabled()) {
                    sendPayloadErrorLog(url, "async");
                }
                return;
            }

            OnlySearchFilterVO onlySearchFilterVO = (OnlySearchFilterVO) json.getRdata();
            // Unlike HttpCallback, the payload's selections are not normalized before delivery.
            callback.onAsyncFilterLoadSuccess(onlySearchFilterVO);
            sendPayloadTrackingLog(url, onlySearchFilterVO, "async");
        }

        @Override
        public void onError(HttpNetworkError error) {
            // Unlike HttpCallback.onError, super.onError is not called here.
            callback.onAsyncFilterLoadFail(error);
            if (CommonABTest.isFilterPayloadErrorLogEnabled()) {
                sendPayloadErrorLog(url, "async");
            }
        }
    }
}
