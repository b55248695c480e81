package com.telvilia.mobile.domain.search.data.repository.contract.loyalty;

import com.telvilia.mobile.domain.search.dto.loyalty.PendingLoyaltyReloadContext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * loyalty 재수신 context 저장소 계약입니다.
 */
public interface LoyaltyReloadContextRepository {
    /**
     * 재수신 context 를 저장합니다.
     */
    void saveReloadContext(@NotNull final PendingLoyaltyReloadContext context);

    /**
     * 재수신 context 를 소비하고 반환합니다.
     */
    @Nullable
    PendingLoyaltyReloadContext consumeReloadContext();
}
