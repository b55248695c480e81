/*
 * Fetches a feed list from a URL and maps the response code to a RequestResult. The request is
 * cacheable, has no retries and passes through the abnormal-API validation interceptor; errors on
 * the stream go through logErrorAndResume with the URL and logger.
 */
package com.telvilia.mobile.domain.home.data.datasource

import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.logger.internal.ApiErrorLogger
import com.telvilia.mobile.common.logger.internal.logErrorAndResume
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.home.data.repository.RequestResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class FeedListRemoteDataSourceImpl(private val network: CoupangNetwork,
        private val apiErrorLogger: ApiErrorLogger,
        private val validatorInterceptor: EcommerceAbnormalApiValidationInterceptor) : FeedListRemoteDataSource {

    override fun getFeedList(url: String): Single<RequestResult> {
        return buildObservable(url)
                .map { it.toRequestResult() }
                .singleOrError()
                .logErrorAndResume(url, apiErrorLogger)
    }

    /**
     * The retry count is set to 0, so a failed call is not repeated at this layer before reaching
     * getFeedList's error handling.
     */
    private fun buildObservable(url: String): Observable<JsonDealList> {
        return network.get(url, JsonDealList::class.java)
                .setCacheable(true)
                .setRetryCount(0)
                .addInterceptor(validatorInterceptor)
                .buildObservable()
    }

    /**
     * Unlike the async product source, a non-"RET0000" code becomes a Failed value instead of an
     * error, e.g. "RET8800" gives "Request Feed List Failed RET8800"; on success the entity list
     * is null when rdata is null.
     */
    private fun JsonDealList.toRequestResult(): RequestResult =
            if (getrCode() == "RET0000") {
                RequestResult.Success(rdata?.entityList)
            } else {
                RequestResult.Failed("Request Feed List Failed ${getrCode()}")
            }
}
