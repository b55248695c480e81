/*
 * Contract for loading product lists from a URL. Three loaders return parsed DealListVO results
 * and two return raw Gson JsonObject. DefaultImpls supplies default arguments for
 * loadAsyncProducts and loadProducts by filling in an empty interceptor list or a null body.
 */
package com.telvilia.mobile.domain.plp.data.repository;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.foundation.arch.Repository;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Single;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductRepository extends Repository {
    /**
     * Returns the parsed DealListVO as a Single; interceptors must be non-null, so an empty list
     * means none.
     */
    @NotNull
    Single<DealListVO> loadAsyncProducts(@NotNull String url, @NotNull List<? extends Interceptor<?>> interceptors);

    /**
     * The only loader with a request body; postBody is nullable, and the default bridge below
     * passes null when it is omitted.
     */
    @NotNull
    Single<DealListVO> loadProducts(@NotNull String url, @NotNull List<? extends Interceptor<?>> interceptors, @Nullable Map<String, String> postBody);

    /**
     * Returns a raw JsonObject instead of a DealListVO, so the caller parses the response itself.
     */
    @NotNull
    Single<JsonObject> loadHybridProducts(@NotNull String url, @NotNull List<? extends Interceptor<?>> interceptors);

    /**
     * Also returns a raw JsonObject, with the same URL and interceptor arguments as
     * loadHybridProducts.
     */
    @NotNull
    Single<JsonObject> loadRNProducts(@NotNull String url, @NotNull List<? extends Interceptor<?>> interceptors);

    /**
     * Takes only a URL; unlike the other four loaders it accepts no interceptor list.
     */
    @NotNull
    Single<DealListVO> loadSimilarProducts(@NotNull String url);

    final class DefaultImpls {
        /** loadAsyncProducts 호출 시 mask 에 표시된 인자를 기본값(빈 인터셉터 리스트)으로 채운다. */
        public static Single loadAsyncProducts$default(ProductRepository repository, String url, List interceptors,
                                                       int mask, Object handler) {
            // A non-null handler marks a super call with default arguments, which is rejected with
            // UnsupportedOperationException.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadAsyncProducts");
            }
            // Bit value 2 stands for interceptors: mask 2 replaces them with an empty list, mask 0
            // keeps the passed list.
            return repository.loadAsyncProducts(url, (mask & 2) != 0 ? CollectionsKt.emptyList() : interceptors);
        }

        /** loadProducts 호출 시 mask 에 표시된 인자를 기본값(빈 인터셉터 리스트, null body)으로 채운다. */
        public static Single loadProducts$default(ProductRepository repository, String url, List interceptors,
                                                  Map postBody, int mask, Object handler) {
            // Same guard as loadAsyncProducts$default: a non-null handler throws and no load
            // starts.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadProducts");
            }
            // Bits 2 and 4 stand for interceptors and postBody. Mask 6 sends an empty list and a
            // null body, mask 4 keeps the given interceptors but drops the body, and mask 0 passes
            // both through unchanged.
            return repository.loadProducts(url, (mask & 2) != 0 ? CollectionsKt.emptyList() : interceptors,
                    (mask & 4) != 0 ? null : postBody);
        }
    }
}
