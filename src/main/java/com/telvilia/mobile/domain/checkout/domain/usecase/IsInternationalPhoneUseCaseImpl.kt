/*
 * Decides whether a phone number is international by passing it straight to the prefix repository
 * and returning that result unchanged.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.InternationalPhonePrefixRepository

internal class IsInternationalPhoneUseCaseImpl(
        private val repository: InternationalPhonePrefixRepository
) : IsInternationalPhoneUseCase {

    override operator fun invoke(phone: String) = repository.isInternationalPhone(phone)
}
