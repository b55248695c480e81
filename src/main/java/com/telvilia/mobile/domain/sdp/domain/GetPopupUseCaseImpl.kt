/*
 * Resolves an optional popup on the IO dispatcher by fetching for the event URL's "oosUrl" query
 * parameter and then for its "url" parameter, stopping at the first result that settles the
 * outcome. Popup data or an OOS flag returns that popup, and a network cache flag returns null
 * without trying the next URL.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.common.landing.scheme.getQueryParam
import com.telvilia.mobile.domain.sdp.data.repository.ProductDetailRepository
import com.telvilia.mobile.domain.sdp.dto.PopupInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetPopupUseCaseImpl(
    private val repository: ProductDetailRepository,
) : GetPopupUseCase {
    override suspend fun invoke(info: EventInfo): PopupInfo? = withContext(Dispatchers.IO) {
        // Last fetched popup, returned when none qualifies
        var lastInfo: PopupInfo? = null
        return@withContext sequenceOf("oosUrl", "url").map {
            getQueryParam(info.url, it)
        }.map {
            repository.getPopup(it, info.params).P().p().a()
        }.firstOrNull {
            lastInfo = it
            if (it?.anyPopupDataExists() == true) {
                return@withContext it
            } else if (it?.isOOS == true) {
                return@withContext it
            } else if (it?.networkCache == true) {
                return@withContext null
            }

            // Falling through moves on to the next URL. If no result settles the outcome, the last
            // fetched value is returned.
            false
        } ?: lastInfo
    }
}
