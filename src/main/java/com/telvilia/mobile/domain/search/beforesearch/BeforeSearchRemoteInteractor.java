/*
 * Fetches autocomplete suggestions over the network and caches successful results.
 * requestAutoComplete cancels any in-flight request, builds a relative URL from the keyword, the
 * optional last inputs and the category filter, runs it with one shared response callback, then
 * records the keyword in the cache. The response callback reads the keyword and callback fields
 * when the response arrives, so they always reflect the latest request. Only results with code
 * RET0000 and non-null data are cached and delivered. cancel stops the pending request and clears
 * the cache.
 */
package com.telvilia.mobile.domain.search.beforesearch;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.search.enums.AutoComplete;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.domain.search.beforesearch.datasource.AutoCompleteCacheDataSource;
import com.telvilia.mobile.domain.search.beforesearch.datasource.AutoCompleteCacheDataSourceImpl;
import com.telvilia.mobile.domain.search.beforesearch.datasource.parser.AutoCompleteExtractor;
import com.telvilia.mobile.domain.search.common.SearchABTest;
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO;
import com.telvilia.mobile.domain.search.dto.JsonAutoCompleteVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.parser.ResponseParser;

import java.util.List;

public class BeforeSearchRemoteInteractor implements BeforeSearchInteractor {
    private IRequest<JsonAutoCompleteVO> request;
    private BeforeSearchCallback callback;

    @NonNull
    private final AutoCompleteCacheDataSource cacheDataSource;

    @NonNull
    private final ResponseParser<JsonAutoCompleteVO> responseParser;

    private String keyword;

    /**
     * A null response, any other result code or missing data is dropped without calling the
     * callback.
     */
    private HttpResponseCallback<JsonAutoCompleteVO> responseCallback = new HttpResponseCallback<JsonAutoCompleteVO>() {
        @Override
        public void onResponse(JsonAutoCompleteVO result) {
            if (result != null) {
                if ("RET0000".equals(result.getrCode()) && result.getRdata() != null) {
                    final JsonAutoCompleteVO.Data data = result.getRdata();
                    final List<AutoCompleteVO> autoCompletes = data.getAutoCompletes();
                    // The data is stamped with the keyword of the most recent request before it is
                    // cached and delivered.
                    data.setKeyword(keyword);

                    final String jsonResultKeyword = keyword;
                    final String jsonResultId = data.getRequestId();
                    final AutoComplete.Type type = data.getType();

                    // The result is stored in the cache before the callback runs.
                    cacheDataSource.cacheResult(jsonResultKeyword, data);
                    callback.onAutoCompleteResult(jsonResultId, autoCompletes, jsonResultKeyword, type);
                }
            }
        }
    };

    public BeforeSearchRemoteInteractor() {
        // The default parser ignores params and creates a new AutoCompleteExtractor for each
        // response.
        this.responseParser = (reader, gson, params) -> new AutoCompleteExtractor().extract(gson, reader);
        this.cacheDataSource = new AutoCompleteCacheDataSourceImpl();
    }

    public BeforeSearchRemoteInteractor(@NonNull ResponseParser<JsonAutoCompleteVO> responseParser,
                                 @NonNull AutoCompleteCacheDataSource cacheDataSource) {
        this.responseParser = responseParser;
        this.cacheDataSource = cacheDataSource;
    }

    // A filter is applied only when it carries a category other than "0"
    private boolean isValidFilter(@Nullable final PreSelectedFilter preSelectedFilter) {
        return preSelectedFilter != null && StringUtil.isNotBlank(preSelectedFilter.getCategoryId()) && !"0".equals(preSelectedFilter.getCategoryId());
    }

    @Override
    public void cancel() {
        if (request != null) {
            request.cancel();
        }

        // Besides stopping the request, cancel also discards whatever the cache holds.
        cacheDataSource.clear();
    }

    @NonNull
    @Override
    public AutoCompleteCacheDataSource getCacheDataSource() {
        return cacheDataSource;
    }

    @Override
    public void requestAutoComplete(@NonNull final String keyword, @NonNull String lastInputs, @Nullable PreSelectedFilter preSelectedFilter, @NonNull BeforeSearchCallback callback) {
        this.callback = callback;
        this.keyword = keyword;

        // Only one request reference is kept, so the previous request is cancelled before the
        // field is replaced.
        if (request != null) {
            request.cancel();
        }

        request = Network.request(buildUrl(keyword, lastInputs, preSelectedFilter), JsonAutoCompleteVO.class)
                .setHeaders(NetworkUtil.getDefaultHeaders())
                .setCancelable(true)
                .setResponseParser(responseParser)
                .build();

        request.execute(responseCallback);

        // The keyword is recorded as soon as the request starts, whether or not a response ever
        // arrives.
        cacheDataSource.recordKeyword(keyword);
    }

    @NonNull
    public String buildUrl(@NonNull final String keyword, @NonNull final String lastInputs, @Nullable final PreSelectedFilter preSelectedFilter) {
        // Example: keyword "shoes", lastInputs "sh", category "123" and the lastInputs test
        // enabled give "/v3/auto-completes/shoes?lastInputs=sh&filter=CATEGORY%3A123", because
        // Uri.Builder encodes the colon.
        final Uri.Builder builder = Uri.parse("/v3/auto-completes/").buildUpon();
        // An empty keyword yields the bare base path with no query parameters at all.
        if (StringUtil.isNotEmpty(keyword)) {
            builder.appendPath(keyword);

            if (SearchABTest.isAutoCompleteSendLastInputs()) {
                // lastInputs is appended even when it is empty, as long as the test is enabled.
                builder.appendQueryParameter("lastInputs", lastInputs);
            }

            if (isValidFilter(preSelectedFilter)) {
                builder.appendQueryParameter("filter", "CATEGORY:" + preSelectedFilter.getCategoryId());
            }
        }

        return builder.toString();
    }
}
