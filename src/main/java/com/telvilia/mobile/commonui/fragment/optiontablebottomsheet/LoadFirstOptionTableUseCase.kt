/*
 * Declares the contract for loading the first view of an option table from local content, with a
 * result that is a trimmed list with height and footer flag, an empty marker or an error.
 */
package com.telvilia.mobile.commonui.fragment.optiontablebottomsheet

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface LoadFirstOptionTableUseCase : SingleUseCase<LoadFirstOptionTableUseCase.Request, LoadFirstOptionTableUseCase.Result> {
    data class Request(val localContent: OptionTableBottomSheetLocalContentVO) : UseCaseContract.Request
    sealed interface Result : UseCaseContract.Response {
        /**
         * optionList stays nullable because it is copied from nullable content fields.
         */
        data class LoadOptionTable(val optionList: List<CommonListEntity>?, val height:Int, val showFooter: Boolean): Result
        data object EmptyList : Result
        data class Error(val t: Throwable) : Result
    }
}
