/*
 * Requests the message box nudge from the caller's url and unwraps the JSON envelope into
 * MessageBoxNudgingVO. A false success flag or missing rdata throws RequestError.NetworkError
 * carrying the server message, or an empty string when that message is null. The error then passes
 * through logErrorAndResume together with the request url.
 */
package com.telvilia.mobile.domain.home.data.datasource

import com.telvilia.mobile.common.dto.messageboxnudging.JsonMessageBoxNudgingVO
import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO
import com.telvilia.mobile.common.logger.internal.ApiErrorLogger
import com.telvilia.mobile.common.logger.internal.logErrorAndResume
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.home.data.repository.RequestError
import io.reactivex.rxjava3.core.Single

class MessageBoxNudgingRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val apiErrorLogger: ApiErrorLogger
) : MessageBoxNudgingRemoteDataSource {

    override fun getMessageBoxNudging(requestUrl: String): Single<MessageBoxNudgingVO> =
        network.get(requestUrl, JsonMessageBoxNudgingVO::class.java)
            .toObservable()
            .map { vo ->
                val rdata = vo.rdata
                if (!vo.isSuccess || rdata == null) {
                    throw RequestError.NetworkError(vo.getrMessage() ?: "")
                } else rdata
            }
            .singleOrError()
            .logErrorAndResume(requestUrl, apiErrorLogger)
}
