/*
 * Serializable value for one date's lowest accommodation price. Price defaults to 0 and reservable
 * to false.
 */
package com.telvilia.mobile.domain.travel.tdp.vo

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class CalendarLowestPriceAccommodationVO (
        val date: String? = null,
        val price: Long = 0,
        val rateCategoryId: String? = null,
        val reservable: Boolean = false,
        val vendorItemId: String? = null
) : VO, Serializable
