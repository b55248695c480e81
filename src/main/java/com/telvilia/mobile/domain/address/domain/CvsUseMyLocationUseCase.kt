/*
 * Turns an optional current location into a convenience-store lookup result. It first
 * reverse-geocodes the location's coordinates into an Address through the repository, then
 * searches stores at that Address's coordinates and keeps only the first hit. The two repository
 * calls run in order, each inside the same Single. Every outcome is a Result case, so there is no
 * separate not-found error.
 */
package com.telvilia.mobile.domain.address.domain

import com.telvilia.mobile.common.domain.SingleUseCase
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.domain.address.common.dto.Address
import com.telvilia.mobile.domain.address.common.dto.cvs.UserCvsItem
import com.telvilia.mobile.domain.address.data.ICvsRepository
import com.telvilia.mobile.foundation.dto.VO
import io.reactivex.rxjava3.core.Single

class CvsUseMyLocationUseCase(
    private val cvsRepository: ICvsRepository,
    schedulerProvider: SchedulersProvider
) : SingleUseCase<CvsUseMyLocationUseCase.Result, CvsUseMyLocationUseCase.Param>(schedulerProvider) {

    /**
     * A null searchAddress gives AddressEmpty without any repository call. Otherwise the result is
     * Success, or ListIsEmpty when the search finds no document.
     */
    override fun buildUseCaseSingle(params: Param): Single<Result> {
        return params.searchAddress?.let { currentLocation ->
            requestAddressByCoordinate(currentLocation.latitude, currentLocation.longitude)
                .flatMap { searchCvs(it) }
                .map { (address, cvs) ->
                    cvs?.let { Result.Success(address, it) } ?: Result.ListIsEmpty
                }
        } ?: Single.just(Result.AddressEmpty)
    }

    private fun requestAddressByCoordinate(latitude: Double, longitude: Double): Single<Address> {
        return cvsRepository.requestAddressByCoordinate(latitude, longitude)
            .map {
                // Latitude and longitude come from the caller's input, not from the response. The
                // other fields come from the geocoding response.
                Address(
                    addressLevel = it.addressLevel,
                    longitude = longitude,
                    latitude = latitude,
                    placeName = it.placeName,
                    placeId = it.placeId,
                    addressName = it.addressName
                )
            }
    }

    private fun searchCvs(address: Address): Single<Pair<Address, UserCvsItem?>> {
        // Coordinates are passed as Double.toString text, so 25.03 becomes "25.03". The last two
        // arguments are always null here.
        return cvsRepository.searchCvs(address.latitude.toString(), address.longitude.toString(), null, null)
            .map {
                // firstOrNull yields null for both a null and an empty documents list, and
                // buildUseCaseSingle maps that null to ListIsEmpty.
                address to it.documents?.firstOrNull()
            }
    }

    data class Param(val searchAddress: Address?) : VO

    sealed class Result {
        data class Success(val searchAddress: Address, val item: UserCvsItem) : Result()
        object AddressEmpty : Result()
        object ListIsEmpty : Result()
    }
}
