/*
 * Collects the five common-list use cases behind CommonListUseCaseProvider, so a consumer needs
 * one constructor parameter instead of five.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.common.domain.GetCurrentCommonListUseCase
import com.telvilia.mobile.common.domain.ObserveCommonListUseCase
import com.telvilia.mobile.domain.search.di.provider.commonlist.CommonListUseCaseProvider
import com.telvilia.mobile.domain.search.domain.contract.commonlist.ClearCommonListUseCase
import com.telvilia.mobile.domain.search.domain.contract.commonlist.InsertCommonListUseCase
import com.telvilia.mobile.domain.search.domain.contract.commonlist.UpdateCommonListUseCase

/**
 * The get and observe use cases come from the shared common.domain package, while update, insert
 * and clear come from this search module's contract package; each property simply returns its
 * constructor argument.
 */
class CommonListUseCaseProviderImpl(
    override val getCurrentCommonListUseCase: GetCurrentCommonListUseCase,
    override val updateCommonListUseCase: UpdateCommonListUseCase,
    override val insertCommonListUseCase: InsertCommonListUseCase,
    override val observeCommonListUseCase: ObserveCommonListUseCase,
    override val clearCommonListUseCase: ClearCommonListUseCase,
) : CommonListUseCaseProvider
