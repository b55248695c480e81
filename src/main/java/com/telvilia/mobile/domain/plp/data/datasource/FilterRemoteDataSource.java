/*
 * Contract for loading search filter data as RxJava Singles, either the full filter or an async
 * filter group, each from a URL with interceptors and a limit.
 */
package com.telvilia.mobile.domain.plp.data.datasource;

import com.telvilia.mobile.common.dto.search.OnlySearchFilterVO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FilterRemoteDataSource extends DataSource {

    @NotNull
    Single<OnlySearchFilterVO> loadFilter(@NotNull String url, @NotNull List<? extends Interceptor<?>> interceptors, int limit);

    /**
     * Takes the same arguments as loadFilter but has no default-filling helper below, so callers
     * must pass all three.
     */
    @NotNull
    Single<OnlySearchFilterVO> loadAsyncFilterGroup(@NotNull String url, @NotNull List<? extends Interceptor<?>> interceptors, int limit);

    public static final class DefaultImpls {
        // Applies the default limit when its bit is set in the mask
        public static Single loadFilter$default(FilterRemoteDataSource source, String url, List interceptors, int limit, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadFilter");
            } else {
                // Bit 4 marks the third argument, the limit, as omitted and replaces it with -1;
                // for example, mask 4 with limit 20 still calls loadFilter with -1, and
                // interceptors are never defaulted here.
                if ((mask & 4) != 0) {
                    limit = -1;
                }

                return source.loadFilter(url, interceptors, limit);
            }
        }
    }
}
