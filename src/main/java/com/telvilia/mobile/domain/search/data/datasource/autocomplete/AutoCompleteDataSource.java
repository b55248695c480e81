/*
 * Contract for fetching autocomplete data, each call returning one JsonAutoCompleteVO through an
 * RxJava Single.
 */
package com.telvilia.mobile.domain.search.data.datasource.autocomplete;

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.domain.search.dto.JsonAutoCompleteVO;
import com.telvilia.mobile.network.core.callback.InterceptorFactory;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AutoCompleteDataSource {

    /**
     * Requests suggestions under a root query id and referrer, which must not be null; the
     * keyword, backend filters, preselected filter and interceptor factory may each be null.
     */
    @NotNull
    Single<JsonAutoCompleteVO> getAutoCompleteBasedOn(
            @NotNull final String rootQueryId,
            @NotNull final String referrer,
            @Nullable final String keyword,
            @Nullable final List<String> backendFilters,
            @Nullable final PreSelectedFilter preSelectedFilter,
            @Nullable final InterceptorFactory interceptorFactory
    );

    /**
     * Takes no keyword at all; both the interceptor factory and the preselected filter are
     * optional.
     */
    @NotNull
    Single<JsonAutoCompleteVO> getRecentKeywordStyle(
            @Nullable final InterceptorFactory interceptorFactory,
            @Nullable final PreSelectedFilter preSelectedFilter
    );
}
