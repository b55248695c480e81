package com.telvilia.mobile.domain.cart.presentation.navigation.landing;

import com.telvilia.mobile.common.landing.intentbuilder.provider.IntentProvider;
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource;
import com.telvilia.mobile.domain.cart.dto.CartPageVO;
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor;
import com.telvilia.mobile.domain.cart.presentation.model.CartIntentData;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Keyed registry of prefetch agents. putAgent stores an agent under a string key. The nullable
 * getters take that key and return the agent's API call, logging interactor, intent data or
 * pagination data source. clearCache drops prefetched data for a key, and clearAgent removes the
 * agent if one is held.
 */
public interface CartLandingApiPrefetcher extends IntentProvider {
    /**
     * Name of the extra that carries the prefetch key. The same literal is repeated in Companion,
     * and the two copies must stay equal.
     */
    @NotNull
    String LANDING_API_PREFETCH_UUID_KEY = "LANDING_API_PREFETCH_UUID_KEY";

    /**
     * Fixed reference to the single Companion instance, whose private constructor prevents any
     * other instance.
     */
    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    /**
     * 키로 에이전트를 셋팅
     *
     * @param key   에이전트 키
     * @param agent 에이전트
     */
    void putAgent(@NotNull final String key, @NotNull final CartLandingApiPrefetchAgent agent);

    /**
     * 로컬에 미리 불러온 api 데이터 제거
     */
    void clearCache(@NotNull final String key);

    @Nullable
    Single<CartPageVO> getApiCall(@NotNull final String key);

    @Nullable
    CartLoggingInteractor getCartLoggingInteractor(@NotNull final String key);

    @Nullable
    CartIntentData getCartIntentData(@NotNull final String key);

    @Nullable
    CartPaginationLocalDataSource getPaginationLocalDataSource(@NotNull final String key);

    /**
     * 에이전트를 탐색해서 가지고 있으면 제거 한다.
     */
    void clearAgent(@NotNull final String key);

    /**
     * Exposes the key constant through an instance. It is built only once, by its own INSTANCE
     * field.
     */
    final class Companion {
        @NotNull
        public static final String LANDING_API_PREFETCH_UUID_KEY = "LANDING_API_PREFETCH_UUID_KEY";
        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }
}
