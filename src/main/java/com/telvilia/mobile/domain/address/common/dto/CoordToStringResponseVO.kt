/*
 * Holds address text, zip code, place id, address level and eligible areas with a latitude and
 * longitude; unlike AddressItem it is not Parcelable.
 */
package com.telvilia.mobile.domain.address.common.dto

import com.telvilia.mobile.foundation.dto.VO

data class CoordToStringResponseVO(
    val placeName: String? = null,
    val addressName: String? = null,
    val zipCode: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val addressLevel: Int? = null,
    val placeId: String? = null,
    val showAdditionalAddressName: Boolean? = null,
    val eligibleAreas: List<String>? = null
) : VO
