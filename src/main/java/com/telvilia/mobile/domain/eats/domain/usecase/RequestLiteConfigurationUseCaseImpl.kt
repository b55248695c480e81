/*
 * Fetches the lite configuration for an optional id by passing it straight to the repository and
 * returning its result unchanged.
 */
package com.telvilia.mobile.domain.eats.domain.usecase

import com.telvilia.mobile.domain.eats.common.data.repository.EatsLiteConfigurationRepository

class RequestLiteConfigurationUseCaseImpl(
    private val eatsLiteConfigurationRepository: EatsLiteConfigurationRepository,
) : RequestLiteConfigurationUseCase {
    override fun invoke(id: Long?) = eatsLiteConfigurationRepository.getLiteConfiguration(id)
}
