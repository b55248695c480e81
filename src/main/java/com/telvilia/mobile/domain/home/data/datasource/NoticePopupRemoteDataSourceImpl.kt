/*
 * Fetches a notice popup from the given URL. A result whose isSuccess is false becomes a
 * RequestError.NetworkError carrying the result's string form. Errors then pass through
 * logErrorAndResume with the URL and logger.
 */
package com.telvilia.mobile.domain.home.data.datasource

import com.telvilia.mobile.common.logger.internal.ApiErrorLogger
import com.telvilia.mobile.common.logger.internal.logErrorAndResume
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.home.data.repository.RequestError
import com.telvilia.mobile.domain.home.dto.JsonNoticePopupVO

import io.reactivex.rxjava3.core.Single

class NoticePopupRemoteDataSourceImpl(
  private val network: CoupangNetwork,
  private val apiErrorLogger: ApiErrorLogger
) : NoticePopupRemoteDataSource {

  override fun getNoticePopup(requestUrl: String): Single<JsonNoticePopupVO> =
    network.get(requestUrl, JsonNoticePopupVO::class.java)
      .toObservable()
      .map { result ->
        if (result.isSuccess) {
          result
        } else {
          throw RequestError.NetworkError("Request Failed with $result")
        }
      }
      .singleOrError()
      .logErrorAndResume(requestUrl, apiErrorLogger)
}
