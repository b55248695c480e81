/*
 * Groups the four tab and header use cases behind SearchHeaderUseCaseProvider as plain read-only
 * properties, with no logic or state of its own.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.domain.search.di.provider.searchheader.SearchHeaderUseCaseProvider
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.ApplyTabSelectionUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.GetSelectedTabPositionUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.ObserveHeaderStateUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.tabs.UpdateSelectedTabsUseCase

/**
 * All four parameters are required, with no defaults. Each is exposed unchanged as the interface
 * property of the same name.
 */
internal class SearchHeaderUseCaseProviderImpl(
    override val observeHeaderStateUseCase: ObserveHeaderStateUseCase,
    override val updateSelectedTabsUseCase: UpdateSelectedTabsUseCase,
    override val applyTabSelectionUseCase: ApplyTabSelectionUseCase,
    override val getSelectedTabPositionUseCase: GetSelectedTabPositionUseCase
) : SearchHeaderUseCaseProvider
