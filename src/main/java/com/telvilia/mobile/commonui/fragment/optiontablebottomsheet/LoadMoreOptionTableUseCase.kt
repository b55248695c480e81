/*
 * Declares the contract for showing the whole option list. It takes no request data and returns a
 * list result, an empty marker or an error.
 */
package com.telvilia.mobile.commonui.fragment.optiontablebottomsheet

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface LoadMoreOptionTableUseCase : SingleUseCase<LoadMoreOptionTableUseCase.Request, LoadMoreOptionTableUseCase.Result> {
    /**
     * A singleton with no fields, since the content is read from the repository rather than passed
     * in.
     */
    object Request : UseCaseContract.Request
    sealed interface Result : UseCaseContract.Response {
        data class LoadOptionTable(val optionList: List<CommonListEntity>? = null, val height: Int = 0, val showFooter: Boolean = false) : Result
        data class Error(val t: Throwable) : Result
        data object EmptyList : Result
    }
}
