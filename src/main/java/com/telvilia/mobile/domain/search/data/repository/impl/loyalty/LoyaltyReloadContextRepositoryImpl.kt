/*
 * Keeps at most one pending reload context in memory, and each save overwrites the one before it.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.loyalty

import com.telvilia.mobile.domain.search.data.repository.contract.loyalty.LoyaltyReloadContextRepository
import com.telvilia.mobile.domain.search.dto.loyalty.PendingLoyaltyReloadContext

/**
 * Loyalty 액션 후 리로드 상태를 보관하고, 한 번 꺼내면 비우는 구현체.
 */
class LoyaltyReloadContextRepositoryImpl : LoyaltyReloadContextRepository {

    private var pending: PendingLoyaltyReloadContext? = null

    override fun saveReloadContext(info: PendingLoyaltyReloadContext) {
        pending = info
    }

    /**
     * Returns the stored context and clears it, so a second call with no save in between returns
     * null.
     */
    override fun consumeReloadContext(): PendingLoyaltyReloadContext? {
        val current = pending
        pending = null
        return current
    }
}
