/*
 * Defines the contract for replacing cart contents: the request names the endpoint url, a vendor
 * item with its count and the landing cart item, and the Result is either the parsed response or
 * the caught throwable.
 */
package com.telvilia.mobile.commonui.fragment.optiontablebottomsheet

import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface ReplaceCartUseCase: SingleUseCase<ReplaceCartUseCase.ReplaceCartRequest, ReplaceCartUseCase.Result>{

    sealed interface Result: UseCaseContract.Response {
        data class ReplaceCartResponse(val replaceCartResult: ReplaceCartResultVO): Result

        data class Error(private val t: Throwable): Result

    }

    data class ReplaceCartRequest(
        val url: String,
        val vendorItemId:String,
        val count:Int,
        val landingInCartItemId: Long,
        val landingInCartQuantity: Int
    ): UseCaseContract.Request

}
