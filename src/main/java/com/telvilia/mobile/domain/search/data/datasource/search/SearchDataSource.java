/*
 * Declares the search result data source: paged result fetches with interceptors, a fetch by
 * ready-made URL, and a Flow of asynchronously loaded entity detail actions.
 */
package com.telvilia.mobile.domain.search.data.datasource.search;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SearchDataSource extends DataSource {

    /**
     * offset and limit are nullable, so a caller may leave paging out; method is an untyped,
     * nullable value.
     */
    @NotNull
    Single<DealListVO> getResult(
            @NotNull String query,
            @NotNull List<? extends Interceptor<?>> interceptors,
            @Nullable Object method,
            @Nullable Integer offset,
            @Nullable Integer limit
    );

    /**
     * Unlike the other two methods, this returns a Flow rather than a Single, so it can emit more
     * than one action for a query.
     */
    @NotNull
    Flow<ActionVO<?>> getAsyncEntityDetailFlow(@NotNull String query);

    @NotNull
    Single<DealListVO> getSearchResult(@NotNull String url, boolean isChangedSorter);

    /**
     * Nested class with no members.
     */
    public static final class DefaultImpls {
    }
}
