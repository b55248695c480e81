package com.telvilia.mobile.commonui.rds.mvvm.data.source;

import com.telvilia.mobile.common.dto.cart.SduiAddToCart;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

/**
 * [Sdui 장바구니 서비스 어댑터 데이터소스]
 * - Repository에서 사용할 수 있도록 추상화된 데이터소스입니다.
 * - 예: 장바구니 담기
 */
public interface CartServiceAdapterForSdui extends DataSource {

    /**
     * Only adding is declared here; CartOperationRepositoryImpl also receives a
     * CartUpdateQuantityRemoteDataSource for update and remove.
     */
    @NotNull
    Single<AddToCartResult> addToCart(@NotNull SduiAddToCart duiRequest);
}
