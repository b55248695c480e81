/*
 * Takes the saved loyalty reload context and turns it into a map for a reload after an action. It
 * adds the action to the saved params and wraps them under reloadAfterAction.
 */
package com.telvilia.mobile.domain.search.domain.impl.loyalty

import com.telvilia.mobile.domain.search.data.repository.contract.loyalty.LoyaltyReloadContextRepository
import com.telvilia.mobile.domain.search.domain.contract.loyalty.ConsumePendingLoyaltyReloadContextUseCase
import com.telvilia.mobile.domain.search.dto.loyalty.PendingLoyaltyReloadContext

class ConsumePendingLoyaltyReloadContextUseCaseImpl(
    private val repository: LoyaltyReloadContextRepository,
) : ConsumePendingLoyaltyReloadContextUseCase {

    override fun invoke(action: String?): Map<String, Any?>? {
        val context: PendingLoyaltyReloadContext =
            repository.consumeReloadContext() ?: return null

        /* action 이 없으면 pendingReloadContext 도 사용하지 않을 예정 */
        val nonNullAction: String = action ?: return null

        // The action pair comes last, so it replaces any "action" entry already in params. For
        // example, params {page=2, action=old} with action "open" gives {page=2, action=open}.
        val reloadParams: Map<String, Any?> = context.params + (KEY_ACTION to nonNullAction)

        return mapOf(KEY_RELOAD_AFTER_ACTION to reloadParams)
    }

    companion object {
        const val KEY_ACTION = "action"
        const val KEY_RELOAD_AFTER_ACTION = "reloadAfterAction"
    }
}
