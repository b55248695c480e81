/*
 * Runs address autocomplete for a keyword and returns the matches as Address objects together with
 * a session id. The session id comes from the response, so a caller can pass it back in the next
 * Param to continue the same session. A missing keyword short-circuits without a repository call.
 */
package com.telvilia.mobile.domain.address.domain

import com.telvilia.mobile.common.domain.SingleUseCase
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.domain.address.common.IAddressRepository
import com.telvilia.mobile.domain.address.common.dto.Address
import com.telvilia.mobile.foundation.dto.VO
import io.reactivex.rxjava3.core.Single

class SearchAddressUseCase(
    private val addressRepository: IAddressRepository,
    schedulerProvider: SchedulersProvider
) : SingleUseCase<SearchAddressUseCase.Result, SearchAddressUseCase.Param>(schedulerProvider) {

    override fun buildUseCaseSingle(params: Param): Single<Result> {
        // Both null and "" give KeywordIsEmpty. A blank keyword such as " " is still sent to the
        // repository.
        return if (params.keyword.isNullOrEmpty()) {
            Single.just(Result.KeywordIsEmpty)
        } else {
            // params.keyword is smart-cast to non-null here. params.sessionId may be null, for
            // example on the first query.
            addressRepository.autocompleteAddress(params.keyword, params.sessionId)
                .map { response ->
                    val addressList = response.documents?.map {
                        Address(
                            eligibleAreas = it.eligibleAreas,
                            longitude = it.longitude,
                            latitude = it.latitude,
                            placeName = it.placeName,
                            placeId = it.placeId,
                            addressName = it.addressName,
                            legacyAddressName = it.legacyAddressName,
                            distance = it.distance
                        )
                    } ?: emptyList()

                    // The response's sessionId replaces the one sent in params, even if the
                    // response's value is null.
                    addressList to response.sessionId
                }.map { (list, sessionId) -> Result.Success(list, sessionId) }
        }
    }


    data class Param(val keyword: String?, val sessionId: String?) : VO

    sealed class Result {
        data class Success(val list: List<Address>, val sessionId: String?) : Result()
        object KeywordIsEmpty : Result()
    }
}
