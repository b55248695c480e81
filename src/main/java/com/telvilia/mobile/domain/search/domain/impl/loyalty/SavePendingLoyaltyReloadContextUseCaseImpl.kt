/*
 * Wraps the given reload params in a PendingLoyaltyReloadContext and hands it to the repository.
 * The consume use case reads it back later through consumeReloadContext.
 */
package com.telvilia.mobile.domain.search.domain.impl.loyalty

import com.telvilia.mobile.domain.search.data.repository.contract.loyalty.LoyaltyReloadContextRepository
import com.telvilia.mobile.domain.search.domain.contract.loyalty.SavePendingLoyaltyReloadContextUseCase
import com.telvilia.mobile.domain.search.dto.loyalty.PendingLoyaltyReloadContext

class SavePendingLoyaltyReloadContextUseCaseImpl(
    private val repository: LoyaltyReloadContextRepository,
) : SavePendingLoyaltyReloadContextUseCase {

    override fun invoke(reloadParams: Map<String, Any?>) {
        val pendingContext: PendingLoyaltyReloadContext = PendingLoyaltyReloadContext(reloadParams)
        repository.saveReloadContext(pendingContext)
    }
}
