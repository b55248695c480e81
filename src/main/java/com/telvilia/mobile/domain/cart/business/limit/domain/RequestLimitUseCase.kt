/*
 * Defines the contract for loading a cart limit explanation as an RxJava stream of Response
 * states: Loading while the request runs, then Success carrying the title, confirm message and
 * display rows, or Fail.
 */
package com.telvilia.mobile.domain.cart.business.limit.domain

import android.text.SpannableString
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Observable

interface RequestLimitUseCase : UseCase {
    sealed class Response {
        object Loading : Response()
        /**
         * The list holds display rows of several unrelated types, so it is typed as Any.
         */
        data class Success(
            val title: SpannableString?,
            val titleExpression: List<Any?>?,
            val message: TextAttributeVO?,
            val list: List<Any>,
            val logging: LoggingVO?,
            val existLogging: LoggingVO?) : Response()
        object Fail : Response()
    }

    /**
     * Takes item ids, a vendor id and an outbound shipping time, any of which may be null.
     */
    operator fun invoke(itemIds: List<String>?, vendorId: String?, outboundShippingTimeDate: String?): Observable<Response>
}
