/*
 * Holds optional search inputs, all null by default: coordinates as strings, a place ID and a
 * session ID.
 */
package com.telvilia.mobile.domain.address.common.dto.cvs

import com.telvilia.mobile.foundation.dto.VO

data class SearchCvsRequestVO(
    val lat: String? = null, //위도
    val lng: String? = null, //경도
    val placeId: String? = null, //PlaceID
    val sessionId: String? = null, //주소검색 sessionId
) : VO
