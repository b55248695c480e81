/*
 * Declares the contract for a single-result use case that takes share info, a title and network
 * interceptors, and answers a marketing share request with one outcome from a sealed Result.
 * Callers can match Result exhaustively to show nothing, a dialog or a dialog with options, or to
 * handle an empty URL, an unaccepted state or a failed request.
 */
package com.telvilia.mobile.domain.plp.domain.contract

import com.telvilia.mobile.common.dto.MessageDescriptionVO
import com.telvilia.mobile.common.dto.share.ShareInfoVO
import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.network.core.callback.Interceptor

interface RequestMarketingShareUseCase : SingleUseCase<RequestMarketingShareUseCase.Param, RequestMarketingShareUseCase.Result> {
    data class Param(
        val shareInfo: ShareInfoVO?,
        val title: String?,
        val interceptors: List<Interceptor<*>>
    ) : UseCaseContract.Request

    sealed interface Result: UseCaseContract.Response {
        object Nothing: Result
        data class ShowDialog(val vo: AffiliateMarketingVO?, val url: String?, val messageDescriptionVO: MessageDescriptionVO?): Result
        /**
         * Unlike ShowDialog, this case requires a non-null vo and holds two landing URLs, one of
         * them for the unaccepted case, next to the isAccept flag.
         */
        data class ShowDialogWithOption(
            val vo: AffiliateMarketingVO,
            val landingUrl: String?,
            val landingUrlForUnAccepted: String?,
            val options: List<*>?,
            val isAccept: Boolean
        ): Result
        object UrlIsEmpty: Result
        /**
         * Both vo and url are non-null here, while every ShowDialog field may be null.
         */
        data class UnAccepted(val vo: AffiliateMarketingVO, val url: String) : Result
        object RequestFailed: Result
    }
}
