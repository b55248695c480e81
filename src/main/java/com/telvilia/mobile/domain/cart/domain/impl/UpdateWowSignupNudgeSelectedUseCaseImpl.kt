/*
 * Wraps the repository update of the sign-up nudge selection flag in a Completable use case.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.UpdateWowNudgeSelectedUseCase

import io.reactivex.rxjava3.core.Completable

class UpdateWowSignupNudgeSelectedUseCaseImpl(private val cartPaginationRepository: ICartUseCaseRepository) : UpdateWowNudgeSelectedUseCase {
    override fun invoke(selected: Boolean): Completable {
        return Completable.create {
            cartPaginationRepository.updateSelectedWowSignupNudge(selected)
            // Completion is signalled only after the update returns; an exception thrown by the
            // update reaches onError instead.
            it.onComplete()
        }
    }

}
