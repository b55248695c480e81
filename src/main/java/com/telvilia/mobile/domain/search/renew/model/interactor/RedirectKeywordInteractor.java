/*
 * Looks up a redirect for a search keyword and writes it onto the Search before calling back.
 * requestRedirect cancels any earlier request, then either calls back at once or goes through
 * fetchRedirect, which fills the URL, builds the request and enqueues it with HttpCallback. The
 * callback is reached on success, server error and network error alike; only a successful response
 * changes the Search.
 */
package com.telvilia.mobile.domain.search.renew.model.interactor;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.serviceinfo.IntroRequestUrisVO;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.domain.search.dto.JsonRedirectKeywordResponse;
import com.telvilia.mobile.domain.search.dto.Search;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.HashMap;
import java.util.Map;

public class RedirectKeywordInteractor implements RedirectKeyword {

    private NetworkProgressHandler progressHandler;
    /**
     * Holds only the most recent request; each fetch replaces it, so cancelRequest stops just the
     * latest.
     */
    private IRequest<JsonRedirectKeywordResponse> request;

    /**
     * Negative keeps the network default; only values of zero or more are passed to retryCount in
     * buildRequest.
     */
    private int retryCount = -1;

    public RedirectKeywordInteractor(NetworkProgressHandler progressHandler) {
        this.progressHandler = progressHandler;
    }

    private String appendChannel(Search search, String baseUrl) {
        String url = baseUrl;

        if (StringUtil.isNotEmpty(search.getChannel())) {
            Map<String, String> channels = new HashMap<>();
            channels.put("channel", search.getChannel());
            url = UrlUtil.appendQueryParams(url, channels);
        }

        return url;
    }

    private void notifyCallback(Callback callback, Search search)  {
        if (callback != null) {
            callback.onRedirect(search);
        }
    }

    private void fetchRedirect(final Callback callback, @NonNull String url, @NonNull final Search search) {
        // Cleared first so a redirect from an earlier lookup never survives a failed or
        // non-matching response.
        search.setRedirectKeywordVO(null);

        // The template's {type} becomes the auto-complete type's enum name and {keyword} the
        // keyword after UrlUtil.encode, so a keyword with spaces or & is encoded before it enters
        // the query.
        String builtUrl = StringUtil.replaceTokens(url, "{type}", search.getAutoCompleteType().name(),
                "{keyword}", UrlUtil.encode(search.getKeyword()));

        url = appendChannel(search, builtUrl);

        request = buildRequest(url);

        request.enqueue(new HttpCallback(new Callback() {
            @Override
            public void onRedirect(Search search) {
                dispatchResult(callback, search);
            }
        }, search));
    }

    private String getRedirectKeywordUrl() {
        IntroRequestUrisVO introRequestUrisVO = NetworkSharedPref.getIntroRequestUris();
        // Returns null when the stored redirect URI is empty, which requestRedirect treats as no
        // lookup; assumes getIntroRequestUris returns a non-null object.
        if (StringUtil.isNotEmpty(introRequestUrisVO.getRedirectKeyword())) {
            return introRequestUrisVO.getRedirectKeyword();
        } else {
            return null;
        }
    }

    public void cancelRequest() {
        if (request != null) {
            request.cancel();
        }
    }

    IRequest<JsonRedirectKeywordResponse> buildRequest(String url) {
        Network network = Network.create(url, JsonRedirectKeywordResponse.class)
                .headers(NetworkUtil.getDefaultHeaders())
                .progressHandler(progressHandler);

        if (this.retryCount >= 0) {
            network.retryCount(this.retryCount);
        }

        return network.createRequest();
    }

    void dispatchResult(final Callback callback, final Search search) {
        if (callback != null) {
            callback.onRedirect(search);
        }
    }

    public void requestRedirect(final Search search, final Callback callback) {
        cancelRequest();

        String url = getRedirectKeywordUrl();
        // Any missing piece calls back at once with the Search unchanged, and a null Search is
        // passed straight to the callback.
        if (StringUtil.isEmpty(url) || search == null || StringUtil.isEmpty(search.getKeyword()) || !search.isRedirectKeywordType()) {
            notifyCallback(callback, search);
        } else {
            fetchRedirect(callback, url, search);
        }
    }

    /**
     * Takes effect at the next buildRequest; a request already enqueued keeps its count.
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    static class HttpCallback extends HttpResponseCallback<JsonRedirectKeywordResponse> {

        private Callback callback;
        private Search search;

        public HttpCallback(Callback callback, Search search) {
            this.callback = callback;
            this.search = search;
        }

        @Override
        public void onError(HttpNetworkError e) {
            // Errors still call back, and the Search keeps the null redirect value that
            // fetchRedirect set.
            if (callback != null) {
                callback.onRedirect(search);
            }
        }

        @Override
        public void onResponse(JsonRedirectKeywordResponse response) {
            // The redirect is stored only for a non-null payload with result code RET0000; any
            // other code leaves it null but still calls back.
            if (response != null && response.getRdata() != null && "RET0000".equals(response.getrCode())) {
                search.setRedirectKeywordVO(response.getRdata());
            }
            if (callback != null) {
                callback.onRedirect(search);
            }
        }
    }
}
