/*
 * Contract for fetching autocomplete suggestions. A caller passes a keyword, recent inputs and an
 * optional filter with a callback. It can reach the cache the implementation fills and cancel
 * pending work.
 */
package com.telvilia.mobile.domain.search.beforesearch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.search.enums.AutoComplete;
import com.telvilia.mobile.domain.search.beforesearch.datasource.AutoCompleteCacheDataSource;
import com.telvilia.mobile.domain.search.common.dto.AutoCompleteVO;

import java.util.List;

public interface BeforeSearchInteractor {

    interface BeforeSearchCallback {
        /**
         * Receives the server's request id, the suggestion list, the keyword the result belongs to
         * and the result type.
         */
        void onAutoCompleteResult(@NonNull final String requestId, @NonNull final List<AutoCompleteVO> autoCompletes, @NonNull final String keyword, @NonNull final AutoComplete.Type type);
    }

    @NonNull
    AutoCompleteCacheDataSource getCacheDataSource();
    void requestAutoComplete(@NonNull final String keyword, @NonNull final String lastInputs, @Nullable final PreSelectedFilter preSelectedFilter, @NonNull final BeforeSearchCallback callback);
    void cancel();
}
