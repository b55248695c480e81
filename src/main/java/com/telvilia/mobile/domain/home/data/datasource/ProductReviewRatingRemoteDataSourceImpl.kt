/*
 * Posts a product review rating, sending the request's map form as parameters, and turns the
 * response into a SubmitProductReviewRatingResult. An unsuccessful response or a missing rData
 * becomes a RequestError.NetworkError carrying the server's rMessage, or a fixed fallback when
 * that is null. The error then goes through logErrorAndResume with the submit URL.
 */
package com.telvilia.mobile.domain.home.data.datasource

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.logger.internal.ApiErrorLogger
import com.telvilia.mobile.common.logger.internal.logErrorAndResume
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.home.data.repository.RequestError
import com.telvilia.mobile.domain.home.dto.productreview.SubmitProductReviewRatingRequest
import com.telvilia.mobile.domain.home.dto.productreview.SubmitProductReviewRatingResponse
import com.telvilia.mobile.domain.home.dto.productreview.SubmitProductReviewRatingResult

import io.reactivex.rxjava3.core.Single

class ProductReviewRatingRemoteDataSourceImpl(
  private val network: CoupangNetwork,
  private val apiErrorLogger: ApiErrorLogger,
) : ProductReviewRatingRemoteDataSource {
  override fun submitRating(
    submitUrl: String,
    request: SubmitProductReviewRatingRequest,
  ): Single<SubmitProductReviewRatingResult> =
    network.post(submitUrl, SubmitProductReviewRatingResponse::class.java)
      .params(request.toMap())
      .toSingle()
      .map { response ->
        val rData = response.rData
        if (!response.isSuccess || rData == null) {
          throw RequestError.NetworkError(response.rMessage ?: "Failed to submit rating")
        }
        // Each snackbar is built only when its source message object exists, copying message into
        // text and carrying logging across. Both snackbars may be null, and reviewId is null
        // whenever productReviewWriteResponse is absent.
        SubmitProductReviewRatingResult(
          successSnackBarMessage = rData.productReviewWriteResponse?.snackBarMessage?.let { sbm ->
            SnackbarVO().also { it.text = sbm.message; it.logging = sbm.logging }
          },
          errorSnackBarMessage = rData.errorSnackBarMessage?.let { esm ->
            SnackbarVO().also { it.text = esm.message; it.logging = esm.logging }
          },
          modifyUrl = rData.modifyUrl,
          reviewId = rData.productReviewWriteResponse?.reviewId,
        )
      }
      .logErrorAndResume(submitUrl, apiErrorLogger)
}
