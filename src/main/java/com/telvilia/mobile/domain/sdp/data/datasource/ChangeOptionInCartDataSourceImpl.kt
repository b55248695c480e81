/*
 * Replaces a cart item's option by POSTing to the url with the caller's headers, interceptors and
 * body, then maps a successful JsonReplaceCartDTO response into an Add2CartResponse. The mapped
 * stream is cast to Observable<Response<Any, Any>> to match the data source's signature.
 */
package com.telvilia.mobile.domain.sdp.data.datasource

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.JsonReplaceCartDTO
import com.telvilia.mobile.commonui.fragment.optiontablebottomsheet.ReplaceCartResultVO
import com.telvilia.mobile.domain.sdp.dto.Add2CartResponse

import io.reactivex.rxjava3.core.Observable

class ChangeOptionInCartDataSourceImpl(
    private val network: CoupangNetwork
): ChangeOptionInCartDataSource {

    override fun requestChangeOptionInCart(
        url: String,
        body: Map<String, Any>?,
        interceptors: List<ResponseInterceptor<Any>>,
        headers: Map<String, Any>?
    ): Observable<Response<Any, Any>> {
        return network.post(url, JsonReplaceCartDTO::class.java)
            .headers(headers)
            .interceptors(interceptors)
            .setBody(body)
            .observe()
            .flatMap { response ->
                val item = response.rdata
                // A success flag with a null rdata still counts as failure and emits
                // ApiErrorException with the server's rMessage.
                if (response.isSuccess && item != null) {
                    Observable.just(buildAdd2CartResponse(item))
                } else {
                    Observable.error( ApiErrorException(response.rMessage))
                }
            } as Observable<Response<Any, Any>>
    }

    /**
     * Copies sid, cart item count as qty, cart item id and pre-landing context; a SnackbarVO is
     * built only when the result's snackbar has a message.
     */
    private fun buildAdd2CartResponse(item: ReplaceCartResultVO): Add2CartResponse {
        return Add2CartResponse(
            sid = item.sid,
            qty = item.cartItemCount,
            cartItemId = item.cartItemId,
            preLandingContext = item.preLandingContext,
            snackbarVO = item.snackBar?.message?.let { SnackbarVO(it) }
        )
    }
}
