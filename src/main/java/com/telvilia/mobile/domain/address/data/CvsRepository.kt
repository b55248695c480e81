/*
 * Implements ICvsRepository over CvsApi. Each method builds the request from its arguments, calls
 * the API and composes the result with INetworkResponseMapper.map(). The results are untyped
 * Single values whose content depends on that mapper. Only the coordinate lookup checks its input
 * before calling the API.
 */
package com.telvilia.mobile.domain.address.data

import com.telvilia.mobile.domain.address.common.dto.cvs.SearchCvsRequestVO
import com.telvilia.mobile.domain.address.common.dto.cvs.UpsertCvsAddressRequestVO
import com.telvilia.mobile.domain.address.data.network.CvsApi
import com.telvilia.mobile.domain.address.data.network.INetworkResponseMapper

import io.reactivex.rxjava3.core.Single

class CvsRepository(
    private val api: CvsApi,
    private val responseMapper: INetworkResponseMapper,
) : ICvsRepository {
    override fun getAddressForm(
        zipCode: String?,
        roadName: String?,
        buildingNo: String?,
        detail: String?,
    ): Single<*> {
        // This is the same form lookup as AddressRepository but without a keyword, and detail goes
        // out as addrDetail.
        return api
            .getAddressForm(
                zipCode = zipCode,
                roadName = roadName,
                buildingNo = buildingNo,
                addrDetail = detail,
            )
            .compose(responseMapper.map())
    }

    override fun getUserCvsList(): Single<*> {
        return api.getUserCvsList().compose(responseMapper.map())
    }

    override fun requestAddressByCoordinate(
        latitude: Double,
        longitude: Double,
    ): Single<*> {
        // If either coordinate is below 0.1, an error Single is returned at once and no request is
        // made; for example, 0.0, 0.0 fails here.
        if ((latitude < 0.1) || (longitude < 0.1)) {
            return Single.error(Exception("latitude, longitude (0,0) not valid"))
        }
        // Coordinates are sent as default Double strings, so 37.5 becomes "37.5".
        return api
            .coordToString(lat = latitude.toString(), lng = longitude.toString())
            .compose(responseMapper.map())
    }

    override fun searchCvs(
        keyword: String?,
        zipCode: String?,
        roadName: String?,
        detail: String?,
    ): Single<*> {
        // All four search fields go into one SearchCvsRequestVO body, nulls included.
        return api.searchCvs(
            requestVO =
                SearchCvsRequestVO(
                    keyword = keyword,
                    zipCode = zipCode,
                    roadName = roadName,
                    detail = detail,
                ),
        )
            .compose(responseMapper.map())
    }

    override fun upsertCvsAddress(
        name: String?,
        zipCode: String?,
        detail: String?,
    ): Single<*> {
        // The name, zip code and detail are wrapped in one UpsertCvsAddressRequestVO body.
        return api.upsertCvsAddress(
            requestVO =
                UpsertCvsAddressRequestVO(
                    name = name,
                    zipCode = zipCode,
                    detail = detail,
                ),
        )
            .compose(responseMapper.map())
    }
}
