/*
 * Loads gateway page data as POST requests through the network client and reports results to the
 * caller's Callback. loadData cancels any current request and starts a first-page load that
 * carries a footer list. loadNextData starts a follow-up load only when no request exists or the
 * last one has finished. Both request builders attach a StatusInterceptor, which moves the shared
 * status field through INIT, LOADING and LOADED, and a lazily created parser that hands the body
 * to TravelGatewayPageExtractor. executeUnlessLoading reads that status before running either
 * load.
 */
package com.telvilia.mobile.domain.travel.gateway.interactor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.domain.travel.gateway.vo.JsonTravelGatewayBaseResponse;
import com.telvilia.mobile.domain.travel.gateway.vo.TravelGatewayPageBaseVO;
import com.telvilia.mobile.domain.travel.network.extractor.TravelGatewayPageExtractor;
import com.telvilia.mobile.domain.travel.tlp.interactor.ListDataLoadInteractor;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.network.core.parser.ResponseParser;

import java.io.IOException;
import java.io.Reader;
import java.util.List;
import java.util.Map;

public class GatewayPageDataLoadInteractor implements ListDataLoadInteractor<TravelGatewayPageBaseVO> {

    private final CoupangNetwork network;
    private final DeviceUser user;
    private final CommonGsonProvider gsonProvider;
    /**
     * Written only by StatusInterceptor callbacks and read by executeUnlessLoading; it starts at
     * INIT so the first load can run.
     */
    private Status status = Status.INIT;
    /**
     * Newest request built by loadData or loadNextData; cancel, isNotRunning and loadNextData all
     * inspect it.
     */
    private IRequest request;
    /**
     * Cached by getResponseParser, so both builders share one parser instance.
     */
    private ResponseParser parser;

    private enum Status {
        INIT, LOADING, LOADED
    }

    private GatewayPageDataLoadInteractor(@NonNull DeviceUser user, @NonNull CoupangNetwork network, @NonNull CommonGsonProvider gsonProvider) {
        this.user = user;
        this.network = network;
        this.gsonProvider = gsonProvider;
    }

    public static GatewayPageDataLoadInteractor create(@NonNull DeviceUser user,
                                                       @NonNull CoupangNetwork network,
                                                       @NonNull CommonGsonProvider gsonProvider) {
        return new GatewayPageDataLoadInteractor(user, network, gsonProvider);
    }

    /**
     * Builds the follow-up-page request for loadNextData, with the same chain as
     * buildPostRequestWithList except the step that takes the list.
     */
    private IRequest buildPostRequest(String url, @NonNull final Map params, @NonNull ResponseParser parser) {
        return network.post(url, JsonTravelGatewayBaseResponse.class)
                .r(params)
                .c(new StatusInterceptor())
                .c(user.getInvalidTokenHandler())
                .o(true)
                .m(parser)
                .j();
    }

    private IRequest buildPostRequestWithList(String url, @NonNull final Map params, @Nullable List list, @NonNull ResponseParser parser) {
        return network.post(url, JsonTravelGatewayBaseResponse.class)
                .r(params)
                .c(new StatusInterceptor())
                .c(user.getInvalidTokenHandler())
                .e(list)
                .o(true)
                .m(parser)
                .j();
    }

    /**
     * Inner class, not static, so its callbacks can write the enclosing status: LOADING on start,
     * LOADED on a response, and INIT on cancel or error so that a later load is not blocked.
     */
    private class StatusInterceptor extends Interceptor<JsonTravelGatewayBaseResponse> {

        @Override
        public void onResponse(JsonTravelGatewayBaseResponse response) {
            super.onResponse(response);
            status = Status.LOADED;
        }

        @Override
        public void onCancel() {
            super.onCancel();
            status = Status.INIT;
        }

        @Override
        public void onError(HttpNetworkError error) {
            super.onError(error);
            status = Status.INIT;
        }

        @Override
        public void onStart(HttpRequest request) {
            super.onStart(request);
            status = Status.LOADING;
        }
    }

    /**
     * Creates the parser on first use; each parse builds a new TravelGatewayPageExtractor with the
     * shared Gson provider and does not use the charset argument.
     */
    private ResponseParser getResponseParser() {
        if (parser == null) {
            parser = new ResponseParser() {
                @Override
                public Object onParse(Reader reader, Class clazz, String charset) throws IOException {

                    return new TravelGatewayPageExtractor(gsonProvider).parse(clazz, reader);
                }
            };
        }
        return parser;
    }

    /**
     * Follow-up-page callback: it calls onListLoadNext only for a non-null response that has data
     * and the code RET0000, and passes no other outcome to the listener.
     */
    private static class NextHttpCallback extends HttpResponseCallback<JsonTravelGatewayBaseResponse> {

        private Callback callback;

        NextHttpCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(JsonTravelGatewayBaseResponse response) {
            if (response != null) {
                if (response.getRdata() != null && "RET0000".equals(response.getrCode())) {
                    if (response.getRdata() != null) {
                        callback.onListLoadNext(response.getRdata());
                    }
                }
            }
        }
    }

    private static class HttpCallback extends HttpResponseCallback<JsonTravelGatewayBaseResponse> {

        private Callback callback;

        HttpCallback(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onResponse(JsonTravelGatewayBaseResponse response) {
            // Example: RET0000 with data calls onListLoad; RET9999 calls onNetworkError with that
            // code and message; RET0000 without data, any other code, or a null response goes to
            // onListError.
            if (response != null && "RET0000".equals(response.getrCode()) && response.getRdata() != null) {
                callback.onListLoad(response.getRdata());
            } else if (response != null && "RET9999".equals(response.getrCode())) {
                callback.onNetworkError(response.getrCode(), response.getrMessage());
            } else {
                callback.onListError();
            }
        }

        @Override
        public void onCancel() {
            super.onCancel();
            callback.onListCancel();
        }

        @Override
        public void onError(HttpNetworkError error) {
            super.onError(error);
            callback.onListError();
        }

        @Override
        public void onStart(HttpRequest request) {
            super.onStart(request);
            callback.onListStart();
        }
    }

    @Override
    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }

    @Override
    public boolean isNotRunning() {
        // Example: no request gives true; a started request that is neither finished nor
        // user-canceled gives false; once it finishes, the result is true again.
        return !(request != null && !request.isFinished() && !request.isUserCanceled());
    }

    @Override
    public void loadData(String url, @NonNull Map params, @NonNull Callback callback, @NonNull List footerList) {
        // Cancels the earlier request before the field is replaced, since afterwards only the new
        // request can be reached through it.
        cancel();
        request = buildPostRequestWithList(url, params, footerList, getResponseParser());
        executeUnlessLoading(request, new HttpCallback(callback));
    }

    @Override
    public void loadNextData(String url, @NonNull Map params, @NonNull Callback callback) {
        // If a request is still unfinished, the call is ignored and the running request is kept.
        if (request == null || request.isFinished()) {
            request = buildPostRequest(url, params, getResponseParser());
            executeUnlessLoading(request, new NextHttpCallback(callback));
        }
    }

    /**
     * While status is LOADING, the request has been built and stored but is not executed, and the
     * callback gets nothing.
     */
    private void executeUnlessLoading(IRequest request, HttpResponseCallback callback) {
        if (status == Status.LOADING) {
            return;
        }

        request.execute(callback);
    }
}
