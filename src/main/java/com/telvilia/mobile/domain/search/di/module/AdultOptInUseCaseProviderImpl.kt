/*
 * Groups the check and the mark step of the adult-content opt-in behind one
 * AdultOptInUseCaseProvider, so callers get both use cases from a single injected object that adds
 * no logic of its own.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.domain.search.di.provider.adultOptin.AdultOptInUseCaseProvider
import com.telvilia.mobile.domain.search.domain.contract.adultoptIn.HasUserOptedInForAdultContentUseCase
import com.telvilia.mobile.domain.search.domain.contract.adultoptIn.MarkUserOptedInForAdultContentUseCase

class AdultOptInUseCaseProviderImpl(
    override val hasUserOptedInForAdultContentUseCase: HasUserOptedInForAdultContentUseCase,
    override val markUserOptedInForAdultContentUseCase: MarkUserOptedInForAdultContentUseCase
) : AdultOptInUseCaseProvider
