/*
 * Resolves whether a search keyword should redirect, by calling a server URL stored in shared
 * preferences and attaching any returned redirect data to a copy of the search. redirectKeyword
 * first cancels the pending request, then either answers straight away with the unchanged search
 * or fills in the URL template, adds the channel and runs the request. The instance keeps its
 * retry setting and the latest request between calls, so cancelRequest and later redirectKeyword
 * calls act on that same request. HttpCallback turns a response or error into one search, which
 * deliverResult hands to the caller.
 */
package com.telvilia.mobile.domain.search.data.datasource.redirectkeyword;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.serviceinfo.IntroRequestUrisVO;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref;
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

public class RedirectKeywordInteractorImpl implements RedirectKeywordInteractor {
    @NonNull
    private final NetworkProgressHandler progressHandler;
    @NonNull
    private final CoupangNetwork network;
    /**
     * Stays at -1 until setRetryCount is called; createRequest reads it each time it builds a
     * request, so a change applies only to later requests.
     */
    private int retryCount = -1;
    /**
     * Holds only the most recently started request; earlier ones are overwritten and can no longer
     * be cancelled through this field.
     */
    private IRequest request;

    public RedirectKeywordInteractorImpl(@NonNull final NetworkProgressHandler progressHandler,
                                         @NonNull final CoupangNetwork network) {
        this.progressHandler = progressHandler;
        this.network = network;
    }

    @Override
    public void redirectKeyword(@Nullable Search search,@Nullable Callback callback) {
        // Stops any earlier lookup first, so two lookups from this instance do not run at once.
        cancelRequest();

        String requestUrl = getRedirectKeyword();
        // With no configured URL, a null search, an empty keyword or a search not of the redirect
        // type, the callback receives the search as given, synchronously, with no network call.
        if (StringUtil.isEmpty(requestUrl) || search == null || StringUtil.isEmpty(search.getKeyword()) || !search.isRedirectKeywordType()) {
            notifyCallback(callback, search);
        } else {
            requestRedirect(callback, requestUrl, search);
        }
    }

    private void requestRedirect(final @Nullable Callback callback, final String requestUrl, Search search) {
        // Clears any redirect data left from an earlier lookup; on a network error or a
        // non-success code, the caller gets this cleared copy.
        final Search redirectSearch = Search.Builder.from(search).setRedirectKeywordVO(null).build();
        // The keyword is URL-encoded before it goes into the template, while the type goes in as
        // the plain enum name.
        final String encodeKeyword = UrlUtil.encodeUrl(redirectSearch.getKeyword());
        // fills the {type} and {keyword} placeholders of the configured url
        String url = appendChannel(redirectSearch, StringUtil.replaceTokens(requestUrl, "{type}", redirectSearch.getAutoCompleteType().name(), "{keyword}", encodeKeyword));
        request = createRequest(url);
        // The wrapper sends results through deliverResult, so a null outer callback quietly drops
        // the response.
        request.execute(new HttpCallback(new Callback() {
            @Override
            public void onValidRedirectKeyword(Search redirectKeyword) {
                deliverResult(callback, redirectKeyword);
            }
        }, redirectSearch));
    }

    /**
     * Adds a channel query parameter only when the search has a non-empty channel; otherwise the
     * URL is returned unchanged.
     */
    private String appendChannel(Search search, String url) {
        if (StringUtil.isNotEmpty(search.getChannel())) {
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("channel", search.getChannel());
            url = UrlUtil.appendMapParams(url, paramMap);
        }
        return url;
    }

    @Override
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public void cancelRequest() {
        if (request != null) {
            request.cancel();
        }
    }

    /**
     * Builds a GET request that parses into JsonRedirectKeywordResponse, with the progress handler
     * attached as an interceptor.
     */
    IRequest createRequest(String url) {
        Network network = this.network.get(url, JsonRedirectKeywordResponse.class).interceptor(progressHandler);
        // a negative retry count keeps the network default
        if (retryCount >= 0) {
            network.setMaxRetries(retryCount);
        }
        return network.build();
    }

    /**
     * Package-private hook that forwards a network result to the caller, doing nothing when the
     * callback is null.
     */
    void deliverResult(@Nullable Callback callback, Search redirectKeyword) {
        if (callback != null) {
            callback.onValidRedirectKeyword(redirectKeyword);
        }
    }

    /**
     * Used for the no-network path, passing the original search, possibly null, back unchanged.
     */
    private void notifyCallback(@Nullable Callback callback, Search search) {
        if (callback != null) {
            callback.onValidRedirectKeyword(search);
        }
    }

    /**
     * Returns null for an empty configured URL, so redirectKeyword treats empty and absent the
     * same and skips the request.
     */
    private String getRedirectKeyword() {
        IntroRequestUrisVO requestUris = NetworkSharedPref.getRequestUris();
        if (StringUtil.isNotEmpty(requestUris.getRedirectKeyword())) {
            return requestUris.getRedirectKeyword();
        }
        return null;
    }

    /**
     * Maps the HTTP outcome onto the search copy passed in, so each response or error gives the
     * callback exactly one search.
     */
    static class HttpCallback extends HttpResponseCallback<JsonRedirectKeywordResponse> {
        @Nullable
        private Callback callback;
        private Search search;

        public HttpCallback(@Nullable Callback callback, Search search) {
            this.callback = callback;
            this.search = search;
        }

        @Override
        public void onResponse(JsonRedirectKeywordResponse response) {
            final Search.Builder searchBuilder = Search.Builder.from(search);
            // Redirect data is attached only when the response and its data are non-null and the
            // code equals "RET0000"; any other code returns the search with no redirect data.
            if (response != null && response.getRdata() != null && "RET0000".equals(response.getrCode())) {
                searchBuilder.setRedirectKeywordVO(response.getRdata());
            }
            if (callback != null) {
                callback.onValidRedirectKeyword(searchBuilder.build());
            }
        }

        @Override
        public void onError(HttpNetworkError error) {
            // On failure the caller still gets the cleared search, so the search can go ahead
            // without a redirect.
            if (callback != null) {
                callback.onValidRedirectKeyword(search);
            }
        }
    }
}
