/*
 * Posts params and optional error params to a URL, unwraps rdata from the response and reports
 * every failure as ApiErrorException.
 */
package com.telvilia.mobile.common.data.datasource

import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.common.dto.messageboxnudging.JsonMessageBoxNudgingVO
import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO
import com.telvilia.mobile.common.network.CoupangNetwork

import io.reactivex.rxjava3.core.Single

class MessageBoxNudgingRemoteDataSourceImpl(
    private val network: CoupangNetwork
) : MessageBoxNudgingRemoteDataSource {

    override fun load(
        url: String,
        params: List<String>,
        onErrorList: List<String>?,
    ): Single<MessageBoxNudgingVO> = network
        .post(url, JsonMessageBoxNudgingVO::class.java)
        .params(params)
        .optionalParams(onErrorList)
        .toObservable()
        .L0()
        .map { extractRdata(it) }
        .onErrorResumeNext {
            // Any error, including one thrown by extractRdata, is rewrapped with only its message;
            // a null message becomes an empty string.
            Single.error(ApiErrorException(it.message ?: ""))
        }

    private fun extractRdata(vo: JsonMessageBoxNudgingVO): MessageBoxNudgingVO {
        val rData: MessageBoxNudgingVO? = vo.rdata
        if (vo.rCode != "RET0000"
            || rData == null
        ) {
            // The message reads as rMessage, a colon and rCode; this is thrown for any other code
            // or for missing rdata.
            throw ApiErrorException("${vo.rMessage}: ${vo.rCode}")
        }
        return rData
    }
}
