package com.telvilia.mobile.commonui.rds.mvvm.usecase.cart;

import com.telvilia.mobile.common.dto.cart.ListAddToCartVO;
import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Flowable;

import kotlin.Result;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 단일 아이템 장바구니 상태 업데이트 UseCase
 */
public interface UpdateItemCartStateUseCase extends UseCase {

    /**
     * 아이템의 장바구니 상태를 업데이트합니다.
     *
     * @param request 업데이트 요청
     */
    void updateItemCartState(@NotNull AddToCartResult request);

    /**
     * 특정 아이템의 장바구니 상태 변화를 관찰합니다.
     *
     * @param itemId 관찰할 아이템 ID
     * @return 장바구니 상태를 포함한 Flowable (nullable)
     */
    @Nullable
    Flowable<Result<ListAddToCartVO>> observeSingleItem(@NotNull String itemId);
}
