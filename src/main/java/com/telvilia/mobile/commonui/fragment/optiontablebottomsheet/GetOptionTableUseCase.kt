/*
 * Defines the option table use case as a Single: a URL goes in, and one of three results comes
 * out. The result is a response with the list and its default size, an empty marker, or a wrapped
 * error.
 */
package com.telvilia.mobile.commonui.fragment.optiontablebottomsheet

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface GetOptionTableUseCase : SingleUseCase<GetOptionTableUseCase.GetOptionTableRequest, GetOptionTableUseCase.Result> {
    /**
     * Request && Response
     */

    data class GetOptionTableRequest(
            val url: String
    ) : UseCaseContract.Request


    /**
     * Result
     */
    sealed interface Result : UseCaseContract.Response {

        /**
         * optionList may be empty even in this case, and defaultShowSize uses Int.MAX_VALUE when
         * no limit applies.
         */
        data class GetOptionTableResponse(
            val dealListVO: DealListVO,
            val optionList: List<CommonListEntity>,
            val defaultShowSize: Int
        ) : Result

        object EmptyList : Result

        /**
         * The throwable is private, so outside code sees it only through the data class's toString
         * and equality.
         */
        data class Error(private val t: Throwable) : Result
    }

}
