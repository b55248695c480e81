/*
 * Declares the contract for a use case that takes a URL plus optional string request parameters
 * and answers with one of a fixed set of results. Callers branch on Result to either do nothing,
 * report an empty URL or a failed request, or show one of the dialog or unaccepted variants.
 */
package com.telvilia.mobile.domain.mlp.interfaces.module

import com.telvilia.mobile.common.dto.MessageDescriptionVO
import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface RequestMarketingShareUseCase : SingleUseCase<RequestMarketingShareUseCase.Param,
        RequestMarketingShareUseCase.Result> {
    data class Param(val url: String?,
                     val requestParams: Map<String, String>?) : UseCaseContract.Request

    /**
     * Sealed, so a when over Result can be exhaustive without an else branch, and adding a variant
     * forces every such when to handle it.
     */
    sealed interface Result : UseCaseContract.Response {
        data object Nothing : Result
        data object UrlIsEmpty : Result
        data object RequestFailed : Result
        data class ShowDialog(val vo: AffiliateMarketingVO?,
                              val url: String?,
                              val messageDescriptionVO: MessageDescriptionVO?) : Result

        /**
         * Unlike ShowDialog, vo is non-null here; options is a list of unknown element type, so
         * callers must cast its items.
         */
        data class ShowDialogWithOption(val vo: AffiliateMarketingVO,
                                        val landingUrl: String?,
                                        val landingUrlForUnAccepted: String?,
                                        val options: List<*>?,
                                        val isAccept: Boolean) : Result

        data class UnAccepted(val vo: AffiliateMarketingVO,
                              val url: String) : Result
    }
}
