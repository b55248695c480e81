/*
 * Fetches popup data on the IO dispatcher, first for the event URL's "oosUrl" query parameter and
 * then for its "url" parameter. The sequence is lazy, so the second blocking fetch runs only when
 * the first result has no popup data and neither its OOS flag nor its network cache flag is set.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.common.landing.scheme.getQueryParam
import com.telvilia.mobile.domain.sdp.data.repository.ProductDetailRepository
import com.telvilia.mobile.domain.sdp.dto.PopupInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetPopupResultUseCaseImpl(
    private val repository: ProductDetailRepository,
) : GetPopupResultUseCase {
    override suspend fun invoke(info: EventInfo): Result<PopupInfo> = withContext(Dispatchers.IO) {
        // Last checked result, used when no popup qualifies
        var result: Result<PopupInfo>? = null
        return@withContext sequenceOf("oosUrl", "url").map {
            getQueryParam(info.url, it)
        }.map {
            runCatching {
                repository.getPopup(it, info.params).Q().blockingGet()
            }
        }.firstOrNull {
            val result1 = it
            result = result1

            // A failed fetch counts as not qualifying. If neither result qualifies, the second
            // attempt's result is returned, whether it is a success or a failure.
            result1.getOrNull()?.anyPopupDataExists() == true ||
                result1.getOrNull()?.isOOS == true || result1.getOrNull()?.networkCache == true
        } ?: result ?: Result.failure(IllegalStateException("No valid popup data found"))
    }
}
