/*
 * Declares a search data contract with two Single-based fetches of DealListVO and a coroutine Flow
 * of ActionVO entries. DefaultImpls lets callers leave out the trailing optional getResult
 * arguments by passing a bitmask.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.search;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SearchRepository extends Repository {
    @NotNull Single<DealListVO> getSearchResult(@NotNull String baseParams,
                                                boolean firstRequest);


    @NotNull Flow<ActionVO<?>> getAsyncEntityDetailFlow(@NotNull String baseParams);

    /**
     * Beyond the base parameters, callers supply request interceptors plus a tag and read and
     * write timeouts. The last three may be null.
     */
    @NotNull Single<DealListVO> getResult(@NotNull String baseParams, @NotNull List<? extends Interceptor<?>> interceptors,
                                          @Nullable Object tag, @Nullable Integer readTimeout, @Nullable Integer writeTimeout);

    final class DefaultImpls {
        /* synthetic */
        public static Single getResultWithDefaults(SearchRepository repository,
                                                   String baseParams, List interceptors, Object tag, Integer readTimeout, Integer writeTimeout, int defaultMask, Object superCall) {
            // A non-null superCall is rejected with UnsupportedOperationException before any
            // argument is looked at.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getResult");
            }
            // Each checked mask bit marks one omitted argument, which is replaced by null: 4 for
            // tag, 8 for readTimeout and 16 for writeTimeout. For example, mask 12 nulls tag and
            // readTimeout but passes writeTimeout through. baseParams and interceptors are always
            // forwarded as given.
            if ((defaultMask & 4) != 0) {
                tag = null;
            }
            if ((defaultMask & 8) != 0) {
                readTimeout = null;
            }
            if ((defaultMask & 16) != 0) {
                writeTimeout = null;
            }
            return repository.getResult(baseParams, interceptors, tag, readTimeout, writeTimeout);
        }
    }
}
