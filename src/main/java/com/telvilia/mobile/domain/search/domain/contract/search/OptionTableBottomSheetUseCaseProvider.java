/*
 * Single getter supplying a non-null GetOptionTableUseCase; unlike most contracts here it does not
 * extend UseCase.
 */
package com.telvilia.mobile.domain.search.domain.contract.search;

import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.GetOptionTableUseCase;

import org.jetbrains.annotations.NotNull;

public interface OptionTableBottomSheetUseCaseProvider {
    @NotNull
    GetOptionTableUseCase getGetOptionTableUseCase();
}
