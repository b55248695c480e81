/*
 * One calendar entry: day, month, description and an optional value.
 */
package com.telvilia.mobile.domain.livestream.dto

import com.telvilia.mobile.foundation.dto.DTO

data class CalendarItemDTO(val day: Int, val desc: String="", val value: String? = null, val month: Int) : DTO
