/*
 * Posts parameters to a URL and returns the progress payload, mapping every failure to
 * ApiErrorException.
 */
package com.telvilia.mobile.common.data.datasource

import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.common.dto.sdp.progress.JsonProgressVO
import com.telvilia.mobile.common.dto.sdp.progress.ProgressDTO
import com.telvilia.mobile.common.network.CoupangNetwork
import io.reactivex.rxjava3.core.Single

class ThresholdProgressRemoteDataSourceImpl(
    private val network: CoupangNetwork
) : ThresholdProgressRemoteDataSource {

    override fun load(url: String, params: MutableList<RequestHeader>, rData: MutableList<*>?): Single<ProgressDTO> =
        network.post(url, JsonProgressVO::class.java)
            .setParams(params)
            .toObservable()
            .singleOrError()
            .map(this::extractProgress)
            .onErrorResumeNext { Single.error(ApiErrorException(it.message ?: "")) }


    private fun extractProgress(vo: JsonProgressVO): ProgressDTO {
        val rData = vo.rData
        // Success requires both rCode "RET0000" and a payload; for example, "RET0000" with null
        // rData still throws, with a message such as "msg: RET0000".
        if (vo.getrCode() != "RET0000" || rData == null) {
            throw ApiErrorException(vo.getrMessage() + ": " + vo.getrCode())
        }

        return rData
    }
}
