/*
 * Passes checkout email input to the email repository: invoke assigns the email, null included,
 * eagerly and returns a completed Completable, while setEmailInputToken forwards the token
 * directly.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutEmailRepository
import io.reactivex.rxjava3.core.Completable

class EmailUpdateUseCaseImpl(
    private val emailRepository: CheckoutEmailRepository
) : EmailUpdateUseCase {

    override fun invoke(email: String?): Completable {
        emailRepository.email = email
        return Completable.complete()
    }

    override fun setEmailInputToken(token: String) {
        emailRepository.setEmailInputToken(token)
    }
}
