/*
 * Defines how a search is checked for a keyword redirect, with the outcome delivered to a
 * callback, plus retry tuning and cancellation of the pending check.
 */
package com.telvilia.mobile.domain.search.data.datasource.redirectkeyword;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.search.dto.Search;

public interface RedirectKeywordInteractor {
    void redirectKeyword(@Nullable Search search,@Nullable Callback callback);

    void setRetryCount(int retryCount);

    void cancelRequest();

    interface Callback {
        void onValidRedirectKeyword(@Nullable Search redirectSearch);
    }
}
