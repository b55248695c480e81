/*
 * Serializable holder for a mutable, nullable list of per-date lowest accommodation prices.
 */
package com.telvilia.mobile.domain.travel.tdp.vo

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class TravelCalendarLowestPriceAccommodationVO (
        var data: List<CalendarLowestPriceAccommodationVO>? = null
) : VO, Serializable
