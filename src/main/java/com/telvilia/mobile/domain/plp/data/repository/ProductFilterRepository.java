/*
 * Contract for loading search filters over the network: the full filter set as a SearchFilterVO,
 * or a filter group as an OnlySearchFilterVO. DefaultImpls supplies the default-argument path for
 * loadFilter.
 */
package com.telvilia.mobile.domain.plp.data.repository;

import com.telvilia.mobile.common.dto.search.OnlySearchFilterVO;
import com.telvilia.mobile.common.dto.search.filter.SearchFilterVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public interface ProductFilterRepository extends Repository {
    /**
     * Both loaders take a URL and a list of interceptors and return the result as an RxJava
     * Single.
     */
    @NotNull
    Single<SearchFilterVO> loadFilter(@NotNull String url, @NotNull List<? extends Interceptor<?>> interceptors);

    /**
     * Same arguments as loadFilter but returns OnlySearchFilterVO; it has no default-argument
     * bridge in DefaultImpls.
     */
    @NotNull
    Single<OnlySearchFilterVO> loadAsyncFilterGroup(@NotNull String url, @NotNull List<? extends Interceptor<?>> interceptors);

    final class DefaultImpls {
        /** loadFilter 호출 시 mask 에 표시된 인자를 기본값(빈 인터셉터 리스트)으로 채운다. */
        public static Single loadFilter$default(ProductFilterRepository repository, String url, List interceptors,
                                                int mask, Object handler) {
            // A non-null handler marks a super call with default arguments, which this bridge
            // rejects with UnsupportedOperationException.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadFilter");
            }
            // Bit value 2 marks interceptors as omitted: mask 2 sends an empty list, mask 0 passes
            // the given list through, and url is always used as given.
            return repository.loadFilter(url, (mask & 2) != 0 ? CollectionsKt.emptyList() : interceptors);
        }
    }
}
