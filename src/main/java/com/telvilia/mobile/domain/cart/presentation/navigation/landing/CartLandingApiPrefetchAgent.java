package com.telvilia.mobile.domain.cart.presentation.navigation.landing;

import android.content.Intent;

import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource;
import com.telvilia.mobile.domain.cart.dto.CartPageVO;
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor;
import com.telvilia.mobile.domain.cart.presentation.model.CartIntentData;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the state of one cart page API call made ahead of time, together with its prefetch key,
 * logging interactor, intent data and pagination data source. bind takes the launching Intent.
 * clearCache drops the prefetched data and onActivityDestroy is the teardown hook. All five
 * getters are nullable, so callers must handle absent values.
 */
public interface CartLandingApiPrefetchAgent {

    /**
     * 로컬에 미리 불러온 api 데이터 제거
     */
    void clearCache();

    @Nullable
    Single<CartPageVO> getApiCall();

    @Nullable
    String getPrefetchKeyValue();

    @Nullable
    CartLoggingInteractor getCartLoggingInteractor();

    @Nullable
    CartIntentData getIntentData();

    @Nullable
    CartPaginationLocalDataSource getPaginationLocalDataSource();

    void bind(@NotNull Intent intent);

    void onActivityDestroy();
}
