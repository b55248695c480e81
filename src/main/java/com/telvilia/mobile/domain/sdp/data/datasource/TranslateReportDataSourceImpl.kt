/*
 * Posts a translation report body to the given URL and emits the response's error data as a single
 * value. The stream fails instead when the response carries no such data.
 */
package com.telvilia.mobile.domain.sdp.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.TranslateErrorResponse
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.TranslateReportResponseDTO

import io.reactivex.rxjava3.core.Single

class TranslateReportDataSourceImpl(private val network: CoupangNetwork) :
    TranslateReportDataSource {

    override fun requestReport(
        url: String,
        reportInfo: MutableMap<*, *>
    ): Single<TranslateErrorResponse?> {
        // Subscribers receive the parsed response's rData. On the failure path they get a bare
        // Throwable with no message or cause, so it cannot be told apart by its text.
        return network.post(url, TranslateReportResponseDTO::class.java)
            .setBody(reportInfo)
            .observe().L0().flatMap {
                // A response without error data is reported as a failure
                it.rData?.let { rData ->
                    Single.just(rData)
                } ?: Single.error(Throwable())
            }
    }
}
