/*
 * Turns a raw deal-list response into a Single: the data is emitted only when the response reports
 * success and carries rdata; otherwise the Single fails with an ApiErrorException holding the
 * response message.
 */
package com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet

import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal object DealListSingleMapper : Function<JsonDealList, SingleSource<DealListVO>> {
    private fun toDealListSingle(json: JsonDealList): SingleSource<DealListVO> {
        val data = json.rdata
        // A success flag with null rdata still becomes an error.
        return if (json.isSuccess && data != null) {
            Single.just(data)
        } else {
            Single.error(ApiErrorException(json.getrMessage()))
        }
    }

    override fun apply(t: JsonDealList) = toDealListSingle(t)
}
