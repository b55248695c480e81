/*
 * Defines the contract for a one-shot use case that requests a marketing share link and reports
 * exactly one outcome. Param carries the target URL, optional request parameters and interceptors,
 * and vendor item ids. Callers can switch exhaustively on the sealed Result: an empty URL, a
 * failed request, or one of three share forms.
 */
package com.telvilia.mobile.domain.wish.domain

import com.telvilia.mobile.common.dto.MessageDescriptionVO
import com.telvilia.mobile.domain.share.common.dto.AffiliateMarketingVO
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.network.core.callback.Interceptor

interface RequestMarketingShareUseCase : SingleUseCase<RequestMarketingShareUseCase.Param, RequestMarketingShareUseCase.Result> {
    /**
     * vendorItemIds is only sent when requestParams is non-null, because the implementation merges
     * it into that map.
     */
    data class Param(
        val url: String?,
        val requestParams: Map<String, Any>?,
        val interceptors: List<Interceptor<*>>?,
        val vendorItemIds: List<Long>
    ): UseCaseContract.Request


    sealed interface Result: UseCaseContract.Response {
        object UrlIsEmpty: Result
        object RequestFailed: Result
        /**
         * Produced when a popup URL exists and the user is neither unaccepted nor blacklisted; the
         * implementation always sets isAccept to true.
         */
        data class OpenShareWithOption(
                val affiliateMarketingVO: AffiliateMarketingVO?,
                val message: String?,
                val isAccept: Boolean,
                val landingType: String?,
                val shareSource: String?,
                val traceId: String?
        ): Result


        /**
         * popupUrl is already trimmed and non-empty here.
         */
        data class UnAccepted(val affiliateMarketingVO: AffiliateMarketingVO?, val popupUrl: String): Result


        /**
         * noticeMessage is non-null only in the blacklist case; otherwise it is always null.
         */
        data class OpenShare(
                val affiliateMarketingVO: AffiliateMarketingVO?,
                val landingUrl: String?,
                val message: String?,
                val noticeMessage: MessageDescriptionVO?,
                val landingType: String?,
                val shareSource: String?,
                val traceId: String?
        ): Result
    }
}
