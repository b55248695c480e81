/*
 * Exposes the option-table use case, whose type lives in the commonui module, through a provider
 * interface declared in the search contract package.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.GetOptionTableUseCase
import com.telvilia.mobile.domain.search.domain.contract.search.OptionTableBottomSheetUseCaseProvider

class OptionTableBottomSheetUseCaseProviderImpl(
    override val getOptionTableUseCase: GetOptionTableUseCase
) : OptionTableBottomSheetUseCaseProvider {
}
