/*
 * Bundles the subscribe, update and get-current use cases for the guided search bar into one
 * GuidedSearchUseCaseProvider.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.domain.search.di.provider.guidedsearch.GuidedSearchUseCaseProvider
import com.telvilia.mobile.domain.search.domain.contract.guidedsearchbar.GetCurrentGuidedSearchUseCase
import com.telvilia.mobile.domain.search.domain.contract.guidedsearchbar.SubscribeGuidedSearchUseCase
import com.telvilia.mobile.domain.search.domain.contract.guidedsearchbar.UpdateGuidedSearchUseCase

/**
 * Each property is a constructor argument exposed as is, so subscribing, updating and reading the
 * current value all go through the same injected instances for this object's whole lifetime.
 */
class GuidedSearchUseCaseProviderImpl(
    override val subscribeGuidedSearchUseCase: SubscribeGuidedSearchUseCase,
    override val updateGuidedSearchUseCase: UpdateGuidedSearchUseCase,
    override val getCurrentGuidedSearchUseCase: GetCurrentGuidedSearchUseCase,
) : GuidedSearchUseCaseProvider
