/*
 * Loads an asynchronous travel container over the network. `create` builds the interactor around a
 * new network module. `loadAsync` turns the request data into a link plus a query map, sets up the
 * module with a parser that hands the response reader to the container extractor, and starts the
 * call. Every `loadAsync` first cancels whatever the shared module is still running, and `cancel`
 * does the same from outside.
 */
package com.telvilia.mobile.domain.travel.widget.async.model.interactor;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.domain.travel.TravelPairType;
import com.telvilia.mobile.domain.travel.common.module.NetworkModule;
import com.telvilia.mobile.domain.travel.common.module.NetworkModuleCallback;
import com.telvilia.mobile.domain.travel.common.module.TravelModelProvider;
import com.telvilia.mobile.domain.travel.network.extractor.TravelAsyncContainerExtractor;
import com.telvilia.mobile.domain.travel.tdp.vo.JsonTravelAsyncContainerResponse;
import com.telvilia.mobile.domain.travel.widget.async.data.TravelAsyncContainerRequestData;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.network.core.parser.ResponseParser;

import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TravelAsyncContainerInteractor {
    private NetworkModule networkModule;
    /**
     * Stays null until the first load; `getResponseParser` builds it once and reuses it for every
     * later request.
     */
    private ResponseParser responseParser;
    private final CommonGsonProvider gsonProvider;

    private TravelAsyncContainerInteractor(final NetworkModule networkModule, final CommonGsonProvider gsonProvider) {
        this.networkModule = networkModule;
        this.gsonProvider = gsonProvider;
    }

    /**
     * A null or empty list gives an empty map rather than null. A repeated key keeps its last
     * value: [(a,1),(a,2)] becomes {a=2}.
     */
    private Map<String, String> toQueryMap(final List<TravelPairType> queries) {
        final Map<String, String> queryMap = new HashMap<>();
        if (CollectionUtil.isNotEmpty(queries)) {
            for (TravelPairType query : queries) {
                queryMap.put(query.getKey(), query.getValue());
            }
        }

        return queryMap;
    }

    public static TravelAsyncContainerInteractor create(final TravelModelProvider provider, final CommonGsonProvider gsonProvider) {
        final NetworkModule networkModule = provider.newNetworkModule();
        return new TravelAsyncContainerInteractor(networkModule, gsonProvider);
    }

    private ResponseParser getResponseParser() {
        if (responseParser == null) {
            responseParser = new ResponseParser() {
                @Override
                public Object onParse(final Reader reader, final Class responseClass, final String apiVersion) throws IOException {
                    // Builds a new extractor for each response and parses into whatever class the
                    // network module passes, which `loadAsync` sets to
                    // `JsonTravelAsyncContainerResponse`; `apiVersion` is not used.
                    return new TravelAsyncContainerExtractor(gsonProvider).parse(responseClass, reader);
                }
            };
        }
        return responseParser;
    }

    public void cancel() {
        if (networkModule != null) {
            networkModule.cancel();
        }
    }

    public void loadAsync(final TravelAsyncContainerRequestData data, final NetworkModuleCallback callback) {
        // A null request or module makes the call a silent no-op, so the callback is never invoked
        // in that case.
        if (data == null || networkModule == null) {
            return;
        }
        // Stops any earlier request on this same module before the module is reconfigured for the
        // new link and queries.
        networkModule.cancel();

        final String link = data.getLink();
        final Map<String, String> queryMap = toQueryMap(data.getQueries());
        networkModule.create(link, queryMap, JsonTravelAsyncContainerResponse.class, getResponseParser());
        networkModule.executeAsync(callback);
    }
}
