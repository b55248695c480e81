/*
 * Fronts AddressApi calls for address autocompletion and address-form lookup, passing each call's
 * Single through the shared INetworkResponseMapper transformer. Both methods only forward their
 * arguments, and the mapper decides what the untyped Single emits.
 */
package com.telvilia.mobile.domain.address.data

import com.telvilia.mobile.domain.address.common.IAddressRepository
import com.telvilia.mobile.domain.address.common.dto.AddressAutoCompleteRequestVO
import com.telvilia.mobile.domain.address.data.network.AddressApi
import com.telvilia.mobile.domain.address.data.network.INetworkResponseMapper

import io.reactivex.rxjava3.core.Single

class AddressRepository(
    private val api: AddressApi,
    private val responseMapper: INetworkResponseMapper,
) : IAddressRepository {
    override fun autocompleteAddress(
        keyword: String?,
        sessionToken: String?,
    ): Single<*> {
        return api
            .autocompleteAddress(body = AddressAutoCompleteRequestVO(keyword = keyword, sessionToken = sessionToken))
            .doOnError {
                it.printStackTrace()
            }
            .compose(responseMapper.map())
    }

    override fun getAddressForm(
        zipCode: String?,
        roadName: String?,
        buildingNo: String?,
        detail: String?,
        keyword: String?,
    ): Single<*> {
        // The detail argument is sent as addrDetail, and nulls are forwarded unchanged.
        return api
            .getAddressForm(
                zipCode = zipCode,
                roadName = roadName,
                buildingNo = buildingNo,
                addrDetail = detail,
                keyword = keyword,
            )
            .compose(responseMapper.map())
    }
}
