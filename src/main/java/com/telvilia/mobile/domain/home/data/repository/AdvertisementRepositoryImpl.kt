/*
 * Unwraps the advertisement data source's result so that Success passes through and Failed becomes
 * an error.
 */
package com.telvilia.mobile.domain.home.data.repository

import com.telvilia.mobile.domain.home.data.datasource.AdvertisementRemoteDataSource
import io.reactivex.rxjava3.core.Single

class AdvertisementRepositoryImpl(
    private val advertisementRemoteDataSource: AdvertisementRemoteDataSource
) : AdvertisementRepository {
    override fun getAdvertisementData(url: String?): Single<RequestResult.Success> =
        advertisementRemoteDataSource.getAdvertisementData(url)
            .map {
                // Throwing inside map makes the Single end with onError carrying
                // RequestError.NetworkError and the failure's message, so onSuccess only ever
                // receives Success.
                when (it) {
                    is RequestResult.Failed -> throw RequestError.NetworkError(it.errorMessage)
                    is RequestResult.Success -> it
                }
            }
}
