/*
 * Contract for product list requests. It loads deal lists by URL with a limit and optional params,
 * loads hybrid and RN responses as raw Gson JsonObject trees, loads async deals, and loads similar
 * products from a URL alone. The static helpers fill in an omitted limit or params before
 * delegating to the interface.
 */
package com.telvilia.mobile.domain.plp.data.datasource;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.DataSource;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductRemoteDataSource extends DataSource {

    /**
     * params is nullable, and the helper below passes null when it is omitted.
     */
    @NotNull
    Single<DealListVO> loadProducts(@NotNull String url, @NotNull List<? extends Interceptor<?>> interceptors, int limit, @Nullable Map<String, String> params);

    /**
     * Returns the raw JSON rather than a mapped DealListVO, leaving parsing to the caller, and
     * takes no limit.
     */
    @NotNull
    Single<JsonObject> loadHybridProducts(@NotNull String url, @NotNull List<? extends Interceptor<?>> interceptors);

    @NotNull
    Single<JsonObject> loadRNProducts(@NotNull String url, @NotNull List<? extends Interceptor<?>> interceptors);

    @NotNull
    Single<DealListVO> loadAsyncProducts(@NotNull String url, @NotNull List<? extends Interceptor<?>> interceptors, int limit);

    /**
     * Takes only a URL, with no interceptors or limit.
     */
    @NotNull
    Single<DealListVO> loadSimilarProducts(@NotNull String url);

    public static final class DefaultImpls {
        // Applies the default limit and params for the bits set in the mask
        public static Single loadProducts$default(ProductRemoteDataSource source, String url, List interceptors, int limit, Map params, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadProducts");
            } else {
                // Bit 4 marks the limit and bit 8 the params as omitted; for example, mask 12
                // calls loadProducts with limit -1 and null params, while mask 4 keeps the given
                // params.
                if ((mask & 4) != 0) {
                    limit = -1;
                }

                if ((mask & 8) != 0) {
                    params = null;
                }

                return source.loadProducts(url, interceptors, limit, params);
            }
        }

        // Applies the default limit when its bit is set in the mask
        public static Single loadAsyncProducts$default(ProductRemoteDataSource source, String url, List interceptors, int limit, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadAsyncProducts");
            } else {
                // Follows the same limit rule as loadProducts: bit 4 replaces the limit with -1,
                // and interceptors always pass through unchanged.
                if ((mask & 4) != 0) {
                    limit = -1;
                }

                return source.loadAsyncProducts(url, interceptors, limit);
            }
        }
    }
}
