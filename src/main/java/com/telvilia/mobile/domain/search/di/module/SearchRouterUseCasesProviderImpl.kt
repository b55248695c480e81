/*
 * Holds the three navigation use cases, for product detail and banner pages, behind
 * SearchRouterUseCasesProvider as read-only properties with no logic.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.domain.search.di.provider.search.SearchRouterUseCasesProvider
import com.telvilia.mobile.domain.search.domain.contract.search.landing.MoveToBannerPageUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.landing.MoveToProductDetailActivityUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.landing.MoveToProductDetailUsingActionUseCase

/**
 * All three parameters are required, and each is returned unchanged through the interface.
 */
internal class SearchRouterUseCasesProviderImpl(
    override val moveToProductDetailActivityUseCase: MoveToProductDetailActivityUseCase,
    override val moveToBannerPageUseCase: MoveToBannerPageUseCase,
    override val moveToProductDetailUsingActionUseCase: MoveToProductDetailUsingActionUseCase
) : SearchRouterUseCasesProvider
