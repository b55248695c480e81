/*
 * Fetches a splash nudge deal list from the given URL. It emits rdata only when the code is
 * "RET0000" and rdata is non-null. Otherwise it fails with SplashNudgeError.Failed naming the
 * returned code. Errors then pass through logErrorAndResume with the URL and logger.
 */
package com.telvilia.mobile.domain.home.data.datasource

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.logger.internal.ApiErrorLogger
import com.telvilia.mobile.common.logger.internal.logErrorAndResume
import com.telvilia.mobile.common.network.CoupangNetwork

import io.reactivex.rxjava3.core.Single

class SplashNudgeRemoteDataSourceImpl(
  private val network: CoupangNetwork,
  private val apiErrorLogger: ApiErrorLogger,
) : SplashNudgeRemoteDataSource{

  override fun getSplashNudge(url: String): Single<DealListVO> = network.get(url, JsonDealList::class.java)
    .toObservable()
    .map { list ->
      if(list.getrCode() == "RET0000" && list.rdata != null) {
        list.rdata!!
      }else{
        throw SplashNudgeError.Failed("Request SplashNudge failed ${list.getrCode()}")
      }
    }
    .singleOrError()
    .logErrorAndResume(url, apiErrorLogger)
}
