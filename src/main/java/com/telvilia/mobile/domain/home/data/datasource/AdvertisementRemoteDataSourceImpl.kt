/*
 * Fetches dynamic-template advertisement data from a URL and turns it into a RequestResult. The
 * network response is mapped to Success or Failed, and errors on the stream go through
 * logErrorAndResume with the URL and the injected logger.
 */
package com.telvilia.mobile.domain.home.data.datasource

import com.telvilia.mobile.common.logger.internal.ApiErrorLogger
import com.telvilia.mobile.common.logger.internal.logErrorAndResume
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.advertising.dto.JsonDynamicTemplate
import com.telvilia.mobile.domain.home.data.repository.RequestResult
import io.reactivex.rxjava3.core.Single

class AdvertisementRemoteDataSourceImpl(private val network: CoupangNetwork,
        private val apiErrorLogger: ApiErrorLogger) : AdvertisementRemoteDataSource {

    /**
     * singleOrError makes the Single fail if the observable completes without an item or emits
     * more than one.
     */
    override fun getAdvertisementData(url: String): Single<RequestResult> {
        return network.get(url, JsonDynamicTemplate::class.java)
                .buildObservable()
                .map { it.toRequestResult() }
                .singleOrError()
                .logErrorAndResume(url, apiErrorLogger)
    }

    private fun JsonDynamicTemplate.toRequestResult(): RequestResult {
        // Success needs both rData and its template to be non-null; a missing template with rData
        // present still gives Failed with the fixed message.
        return if (rData?.template != null) {
            RequestResult.Success(rData!!)
        } else {
            RequestResult.Failed("Request Advertisement Failed")
        }
    }
}
