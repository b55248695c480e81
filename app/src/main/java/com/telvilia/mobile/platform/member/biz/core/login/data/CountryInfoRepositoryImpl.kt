/*
 * Builds the country list from a remote and a local source, preferring the remote one. Both
 * sources are subscribed together through zip. A non-empty remote list wins. Otherwise a
 * successful local list is used, even if it is empty. If neither can be used, the error carries
 * the remote exception first, then the local one, then a generic message.
 */
package com.telvilia.mobile.platform.member.biz.core.login.data

import com.telvilia.mobile.platform.member.dto.CountryInfo
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class CountryInfoRepositoryImpl @Inject constructor(
    private val countryInfoLocalDataSource: CountryInfoLocalDataSource,
    private val countryInfoRemoteDataSource: CountryInfoRemoteDataSource
) : CountryInfoRepository {

    private fun toRemoteFailure(throwable: Throwable) = Result.failure<List<CountryInfo>>(throwable)
    private fun toLocalFailure(throwable: Throwable) = Result.failure<List<CountryInfo>>(throwable)

    override fun getCountryInfo(fileName: String, languageTag: String?): Single<List<CountryInfo>> {
        // Each source is wrapped in a Result so that one failing source does not fail the zip
        val remotePayload: Single<Result<List<CountryInfo>>> = countryInfoRemoteDataSource.getCountryData(languageTag)
            .map { list -> Result.success(list) }
            .onErrorReturn(::toRemoteFailure)
        val localPayload: Single<Result<List<CountryInfo>>> = countryInfoLocalDataSource.getCountryData(fileName)
            .map { list -> Result.success(list) }
            .onErrorReturn(::toLocalFailure)

        return Single
            .zip(remotePayload, localPayload) { remote, local -> remote to local }
            .flatMap { (remoteResult, localResult) ->
                when {
                    // An empty remote list counts as unusable: remote success with [] and local
                    // success with 3 entries gives the 3 local entries.
                    remoteResult.isSuccess && remoteResult.getOrNull().isNullOrEmpty().not() ->
                        Single.just(remoteResult.getOrNull()!!)

                    // Reached when the remote side failed or was empty, so a local failure here
                    // falls through to the error branch.
                    localResult.isSuccess -> Single.just(localResult.getOrThrow())
                    else -> Single.error(remoteResult.exceptionOrNull() ?: localResult.exceptionOrNull() ?: Throwable("Country info not available"))
                }
            }
    }
}
