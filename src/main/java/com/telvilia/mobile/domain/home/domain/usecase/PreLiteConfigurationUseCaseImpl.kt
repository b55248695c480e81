/*
 * Hands back the repository's cached lite configuration without fetching or transforming it, so
 * the home screen can read it early.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.domain.home.data.repository.LiteConfigurationRepository

/**
 * 홈 - configuration pre 로딩 전담
 */
class PreLiteConfigurationUseCaseImpl(
    private val liteConfigurationRepository: LiteConfigurationRepository,
) : PreLiteConfigurationUseCase {

    override fun invoke() = liteConfigurationRepository.getCacheLiteConfiguration()
}
