/*
 * Appends the adult count, the check-in and check-out dates and any child ages to a travel search
 * URL. The url must already hold a query, since every parameter begins with "&".
 */
package com.telvilia.mobile.domain.travel.util

import com.telvilia.mobile.domain.travel.common.model.dto.tdp.data.AvailabilityStatusData

object TravelSchemeUtils {
    @JvmStatic
    fun buildSearchUrl(url: String, availabilityStatusData: AvailabilityStatusData): String {
        val result: String
        val childrenAges = availabilityStatusData.childAges
        // Ages are joined with ", " and the spaces are stripped, so [5, 8] becomes "5,8". A null
        // age throws.
        val childrenAgesString = childrenAges.joinToString { it!! }.replace(" ", "")
        result = url + "&numberOfAdults=" + availabilityStatusData.adultCount + // 성인 인원
                "&startDate=" + availabilityStatusData.startDate + // 체크인 날짜
                "&endDate=" + availabilityStatusData.endDate // 체크아웃 날짜


        // An empty age list leaves out childrenAges.
        return if (childrenAgesString.isNotEmpty()) result + "&childrenAges=" + childrenAgesString // 아동 나이
        else result

    }
}
