/*
 * Declares the single-item delete contract: the caller passes the item's ids, current counts,
 * selection state, a logger and a refresh flag, and the Single yields one of five Response
 * outcomes.
 */
package com.telvilia.mobile.domain.cart.domain.contract

import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.domain.cart.dto.vo.CartAdditionalInfo
import com.telvilia.mobile.domain.cart.mornitoring.logger.CartLoggingInteractor
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Single

interface RequestDeleteItemUseCase : UseCase {
    operator fun invoke(vendorItemId: Long,
                        totalItemCount: Int,
                        selectedCount: Int,
                        cartItemId: Long,
                        isSelected: Boolean,
                        cartLogger: CartLoggingInteractor,
                        shouldRefresh: Boolean): Single<Response>

    sealed class Response {
        // Fail echoes back only the vendorItemId, which identifies the item whose delete failed.
        data class Fail(val vendorItemId: Long) : Response()

        // Success, ShowEmptyPage and RequestTotalSummary all carry totalItemCount, cartItemId and
        // isSelected, with the same names as invoke's parameters. Only Success adds the nullable
        // summary and additional info.
        data class Success(val totalSummary     : CartTotalSummary?,
                           val itemAdditionalInfo : CartAdditionalInfo?,
                           val totalItemCount  : Int,
                           val cartItemId      : Long,
                           val isSelected      : Boolean):Response()

        object ReloadCart: Response()

        data class ShowEmptyPage(val totalItemCount: Int, val cartItemId: Long, val isSelected: Boolean): Response()

        data class RequestTotalSummary(val totalItemCount: Int, val cartItemId: Long, val isSelected: Boolean): Response()
    }
}
