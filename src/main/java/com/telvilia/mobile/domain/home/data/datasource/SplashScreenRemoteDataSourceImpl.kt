/*
 * Loads splash screen data from a fixed endpoint path and wraps it in a RequestResult. The result
 * is Success with rData when the response succeeded and rData is present, and Failed with a fixed
 * message otherwise.
 */
package com.telvilia.mobile.domain.home.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.home.common.dto.JsonSplashScreenData
import com.telvilia.mobile.domain.home.common.dto.SplashScreenData
import com.telvilia.mobile.domain.home.data.repository.RequestResult

import io.reactivex.rxjava3.core.Single

class SplashScreenRemoteDataSourceImpl(
  private val network: CoupangNetwork
) : SplashScreenRemoteDataSource {

  companion object {
    const val URL: String = "/modular/v1/endpoints/12752/splash-screen"
  }

  override fun getData(): Single<RequestResult<SplashScreenData>> {
    // A bad response is emitted as a Failed value rather than an error signal, and no error logger
    // is attached here.
    return network.get(URL, JsonSplashScreenData::class.java)
      .toObservable()
      .map { data ->
        val result: RequestResult<SplashScreenData>
        val rData = data.rData
        if (data.isSuccess && rData != null) {
          result = RequestResult.Success(rData)
        } else {
          result = RequestResult.Failed("Failed to get SplashScreenData")
        }

        result
      }
      .singleOrError()
  }
}
