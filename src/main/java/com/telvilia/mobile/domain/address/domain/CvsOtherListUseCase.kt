/*
 * Finds the first pickup store near a search address. A null address ends at once with
 * AddressEmpty. An address missing a coordinate is first resolved through getAddressForm. The
 * resulting address then goes to searchCvs, which searches either by coordinates or by place and
 * session id, depending on searchFromMap. The address used is paired with the first store found,
 * giving Success, or ListIsEmpty when no store came back.
 */
package com.telvilia.mobile.domain.address.domain

import com.telvilia.mobile.common.domain.SingleUseCase
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.domain.address.common.dto.Address
import com.telvilia.mobile.domain.address.common.dto.cvs.UserCvsItem
import com.telvilia.mobile.domain.address.data.ICvsRepository
import com.telvilia.mobile.foundation.dto.VO
import io.reactivex.rxjava3.core.Single

class CvsOtherListUseCase(
    private val cvsRepository: ICvsRepository,
    schedulerProvider: SchedulersProvider,
) : SingleUseCase<CvsOtherListUseCase.Result, CvsOtherListUseCase.Param>(schedulerProvider) {

    data class Param(
        val searchAddress: Address?,
        val sessionId: String?,
        val searchFromMap: Boolean
    ) : VO

    sealed class Result {
        object AddressEmpty : Result()
        object ListIsEmpty : Result()
        data class Success(val searchAddress: Address, val item: UserCvsItem) : Result()
    }

    override fun buildUseCaseSingle(params: Param): Single<Result> {
        // Returning here means no repository call is made, and it lets the later lines read
        // searchAddress without a null check.
        if (params.searchAddress == null) {
            return Single.just(Result.AddressEmpty)
        }

        val searchPlaceId = params.searchAddress.placeId
        val searchSessionId = params.sessionId

        // Without coordinates the address is resolved first, then searched
        val responseSingle = if (
            params.searchAddress.latitude == 0.0 || params.searchAddress.longitude == 0.0
        ) {
            // One coordinate at exactly 0.0 is enough to take this path. For example, latitude 0.0
            // with a non-zero longitude is still resolved here first.
            requestCurrentLocation(
                params.searchAddress.addressName,
                searchPlaceId,
                searchSessionId
            ).flatMap {
                searchNearbyCvs(it, searchPlaceId, searchSessionId, params.searchFromMap)
            }
        } else {
            searchNearbyCvs(
                params.searchAddress,
                searchPlaceId,
                searchSessionId,
                params.searchFromMap
            )
        }

        // The !! cannot fail, because Success is built only after second has been checked for
        // null.
        return responseSingle.map {
            if (it.second == null) Result.ListIsEmpty else
                Result.Success(it.first, it.second!!)
        }
    }

    private fun requestCurrentLocation(
        keyword: String?, placeId: String?, sessionId: String?
    ): Single<Address> {
        // When the reply has no customerAddress, this falls back to a default Address(), so the
        // search still runs.
        return cvsRepository.getAddressForm(null, keyword, placeId, sessionId).map { item ->
            item.customerAddress?.let { address -> return@map address } ?: Address()
        }
    }

    private fun searchNearbyCvs(
        address: Address,
        searchPlaceId: String?,
        searchSessionId: String?,
        searchFromMap: Boolean
    ): Single<Pair<Address, UserCvsItem?>> {
        // The map path sends only coordinates, with the place and session ids set to null. The
        // other path sends only those ids.
        return if (searchFromMap) {
            cvsRepository.searchCvs(
                latitude = address.latitude.toString(),
                longitude = address.longitude.toString(),
                placeId = null,
                sessionId = null,
            ).map {
                // Only the first document is kept. A null or empty list gives null, which later
                // becomes ListIsEmpty.
                Pair(address, it.documents?.firstOrNull())
            }
        } else {
            cvsRepository.searchCvs(
                latitude = null,
                longitude = null,
                placeId = searchPlaceId,
                sessionId = searchSessionId,
            ).map {
                Pair(address, it.documents?.firstOrNull())
            }
        }
    }
}
