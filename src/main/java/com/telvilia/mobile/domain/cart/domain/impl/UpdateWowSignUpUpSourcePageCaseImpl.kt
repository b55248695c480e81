/*
 * Wraps one repository write, which stores the sign-up source page, as a Completable use case.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.UpdateWowSignUpSourcePageUseCase

import io.reactivex.rxjava3.core.Completable

class UpdateWowSignUpUpSourcePageCaseImpl(private val cartPaginationRepository: ICartUseCaseRepository) : UpdateWowSignUpSourcePageUseCase {
    override fun invoke(wowSignUpSourcePage: String): Completable {
        // The lambda runs on each subscription, so every subscribe writes the repository again.
        return Completable.create {
            cartPaginationRepository.setWowSignUpSourcePage(wowSignUpSourcePage)
        }
    }
}
