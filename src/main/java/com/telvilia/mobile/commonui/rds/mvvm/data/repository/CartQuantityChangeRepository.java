package com.telvilia.mobile.commonui.rds.mvvm.data.repository;

import com.telvilia.mobile.foundation.arch.Repository;

import org.jetbrains.annotations.NotNull;

/**
 * [장바구니 변경 추적 저장소]
 * <p>- 상품별 수량 변경 여부를 기록하고 조회한다
 */
public interface CartQuantityChangeRepository extends Repository {

    /**
     * Flags are kept per vendorItemId; isChanged and clearChanged must get the same id that
     * markChanged was given.
     */
    void markChanged(@NotNull String vendorItemId);

    boolean isChanged(@NotNull String vendorItemId);

    void clearChanged(@NotNull String vendorItemId);
}
